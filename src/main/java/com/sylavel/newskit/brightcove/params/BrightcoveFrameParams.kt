/*
 * Holds the settings of one Brightcove frame as mutable properties, with a copy constructor,
 * equals and hashCode that all cover the same seven fields on top of the FrameParams base.
 */
package com.sylavel.newskit.brightcove.params

import com.news.screens.models.base.FrameParams
import java.util.Objects

/**
 * A Brightcove video or playlist of one publisher (account), played inline or opened fullscreen.
 * When both ids are given the playlist wins; the first ad request URL is played before it.
 */
open class BrightcoveFrameParams : FrameParams {
    constructor()

    constructor(from: BrightcoveFrameParams) : super(from) {
        publisher = from.publisher
        videoId = from.videoId
        playlistId = from.playlistId
        authToken = from.authToken
        // toList gives the copy its own list, so a later change to the source's list does not
        // reach the copy.
        adRequestUrls = from.adRequestUrls?.toList()
        isAutoplay = from.isAutoplay
        isInline = from.isInline
    }

    /**
     * Unset until assigned; the copy constructor and hashCode read it and throw on an object where
     * it was never set, and equals does too once the base fields match.
     */
    lateinit var publisher: String

    var videoId: String? = null

    var playlistId: String? = null

    var authToken: String? = null

    var adRequestUrls: List<String>? = null

    var isAutoplay: Boolean = false

    var isInline: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrightcoveFrameParams) return false
        if (!super.equals(other)) return false

        if (publisher != other.publisher) return false
        if (videoId != other.videoId) return false
        if (playlistId != other.playlistId) return false
        if (authToken != other.authToken) return false
        if (adRequestUrls != other.adRequestUrls) return false
        if (isAutoplay != other.isAutoplay) return false
        if (isInline != other.isInline) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(publisher, videoId, playlistId, authToken, adRequestUrls, isAutoplay, isInline)
        return result
    }
}
