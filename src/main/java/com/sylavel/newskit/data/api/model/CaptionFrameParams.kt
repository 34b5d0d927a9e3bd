/*
 * Caption frame parameters carrying one styled text, deep-copied by the copy constructor and
 * compared after the base frame's fields.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

open class CaptionFrameParams : FrameParams {
    var caption: Text? = null

    constructor() : super()

    /** Copy constructor.  */
    constructor(from: CaptionFrameParams) : super(from) {
        caption = from.caption?.let { Text(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionFrameParams) return false
        if (!super.equals(other)) return false

        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        // A null caption contributes 0, so a frame with no caption hashes to super.hashCode() *
        // 31.
        return super.hashCode() * 31 + (caption?.hashCode() ?: 0)
    }
}
