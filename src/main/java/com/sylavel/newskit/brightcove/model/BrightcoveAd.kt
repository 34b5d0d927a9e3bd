package com.sylavel.newskit.brightcove.model

import java.io.Serializable

/**
 * The ad tag played with a Brightcove video, and the ad breaks ("videoId:podIndex") already
 * completed, so a break is not replayed when the media is reloaded (e.g. back from fullscreen).
 */
data class BrightcoveAd(
    val adUrl: String,
    val completedAds: Set<String> = emptySet()
) : Serializable {

    /**
     * A copy with one more completed ad break.
     */
    fun with(completedAd: String): BrightcoveAd = copy(completedAds = completedAds + completedAd)
}
