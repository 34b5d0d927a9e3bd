/*
 * Identifies a Vimeo video by an optional id, with a copy constructor and equality that extend the
 * base FrameParams.
 */
package com.sylavel.newskit.data.api.model

import android.annotation.SuppressLint
import com.news.screens.models.base.FrameParams

open class VimeoFrameParams : FrameParams {

    var videoId: String? = null

    @SuppressLint("VisibleForTests")
    constructor()

    @SuppressLint("VisibleForTests")
    constructor(from: VimeoFrameParams) : super(from) {
        videoId = from.videoId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VimeoFrameParams) return false
        if (!super.equals(other)) return false

        if (videoId != other.videoId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null id contributes 0, so in that case the result is just 31 * super.hashCode().
        result = 31 * result + (videoId?.hashCode() ?: 0)
        return result
    }


}
