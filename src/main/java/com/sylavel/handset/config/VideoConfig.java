package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for Video Configuration
 */
public class VideoConfig {

    /**
     * Whether pre-roll video ads are shown
     */
    @SerializedName("show_pre_roll_ads")
    public boolean showPrerollAds;

    /**
     * Video Ads URL
     */
    @SerializedName("video_ads_url")
    public String videoAdsUrl;
}
