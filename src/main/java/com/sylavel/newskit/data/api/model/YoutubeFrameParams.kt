/*
 * Adds a video id plus inline and autoplay flags to FrameParams. A copy constructor goes with
 * them, and equality and hashing combine the FrameParams result with these three fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import java.util.Objects

open class YoutubeFrameParams : FrameParams {
    var videoId: String? = null

    /**
     * Gson maps the JSON key inline to this property; without the annotation it would look for
     * isInline.
     */
    @SerializedName("inline")
    var isInline = false

    @SerializedName("autoplay")
    var isAutoplay = false

    constructor()

    constructor(from: YoutubeFrameParams) : super(from) {
        videoId = from.videoId
        isInline = from.isInline
        isAutoplay = from.isAutoplay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check lets a subclass instance compare equal when all of its fields match.
        if (other !is YoutubeFrameParams) return false
        if (!super<FrameParams>.equals(other)) return false

        if (videoId != other.videoId) return false
        if (isInline != other.isInline) return false
        if (isAutoplay != other.isAutoplay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(videoId, isInline, isAutoplay)
        return result
    }

}
