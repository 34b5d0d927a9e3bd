/*
 * Holds video ad settings: whether pre-roll ads are shown and the ad URL.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class VideoConfig constructor(
    @SerializedName("show_pre_roll_ads") val showPreRollAds: Boolean,
    @SerializedName("video_ads_url") val videoAdsUrl: String,
)
