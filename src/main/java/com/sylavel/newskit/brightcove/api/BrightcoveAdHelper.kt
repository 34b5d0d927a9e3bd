/*
 * Contract for setting up Brightcove ads and exposing the current ad.
 */
package com.sylavel.newskit.brightcove.api

import com.sylavel.newskit.brightcove.model.BrightcoveAd

interface BrightcoveAdHelper {
    fun setupAds(brightcoveAd: BrightcoveAd?)
    val currentAd: BrightcoveAd?
}
