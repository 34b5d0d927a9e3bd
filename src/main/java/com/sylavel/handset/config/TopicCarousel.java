/*
 * Gson fills the fields by their serialized names. No field has an initializer, so a missing key
 * leaves the strings null and both flags false, which keeps the carousel off unless "enabled" is
 * true.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

/**
 * The trending-topics carousel of the common config, as the app config delivers it.
 */
public class TopicCarousel {

    @SerializedName("title")
    private String title;

    @SerializedName("endpoint")
    private String endpoint;

    @SerializedName("use_lozenges")
    private boolean useLozenges;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("images_endpoint")
    private String imagesEndpoint;

    public String getTitle() {
        return title;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean getUseLozenges() {
        return useLozenges;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getImagesEndpoint() {
        return imagesEndpoint;
    }
}
