package com.sylavel.handset.config;

import serialization.ConfigKey;

/**
 * Data model class for Video Configuration
 */
public class VideoConfig {

    /**
     * Whether pre-roll video ads are shown
     */
    @ConfigKey("show_pre_roll_ads")
    public boolean showPrerollAds;

    /**
     * Video Ads URL
     */
    @ConfigKey("video_ads_url")
    public String videoAdsUrl;
}
