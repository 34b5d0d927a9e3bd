package com.news.screens.analytics.models;

/**
 * The device's screen size ("width x height" in pixels) and advertising id, for analytics.
 */
public class PhoneInfo {
    public final String screenSize;
    public final String advertisingId;

    public PhoneInfo(String screenSize, String advertisingId) {
        this.screenSize = screenSize;
        this.advertisingId = advertisingId;
    }

    @Override
    public String toString() {
        return "PhoneInfo{screenSize='" + screenSize + "', advertisingId='" + advertisingId + "'}";
    }
}
