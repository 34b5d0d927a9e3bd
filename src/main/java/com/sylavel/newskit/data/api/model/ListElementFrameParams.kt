/*
 * Carries the body and bullet text of a list element frame; equality requires a matching
 * FrameParams base and equal texts, and the hash is 31 times the base hash plus a hash of both
 * texts.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class ListElementFrameParams : FrameParams {
    var body: Text? = null
    var bullet: Text? = null

    constructor() : super()
    constructor(from: ListElementFrameParams) : super(from) {
        body = from.body?.let { Text(it) }
        bullet = from.bullet?.let { Text(it) }
    }

    override fun equals(other: Any?) = this === other ||
            (other is ListElementFrameParams && super.equals(other) &&
                    body == other.body &&
                    bullet == other.bullet)

    override fun hashCode() = 31 * super.hashCode() + Objects.hash(body, bullet)
}
