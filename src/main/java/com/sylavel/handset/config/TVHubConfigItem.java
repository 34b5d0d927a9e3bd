/*
 * Gson maps the config JSON onto these fields by their serialized names and uses the no-argument
 * constructor, so the field initializers act as defaults for absent keys. A section without
 * "isEnabled" or "carousel_enabled" is on, mosaicColumnCount is 1, the other numbers are 0 and the
 * strings are null.
 */
package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

/**
 * One section of the TV hub (or the TV carousel on the home screen), as the app config delivers it.
 */
public class TVHubConfigItem {

    @SerializedName("slug")
    private String slug;

    @SerializedName("title")
    private String title;

    @SerializedName("order")
    private int order;

    @SerializedName("isEnabled")
    private boolean enabled = true;

    @SerializedName("carousel_enabled")
    private boolean carouselEnabled = true;

    @SerializedName("carousel_item_count")
    private int carouselItemCount;

    @SerializedName("mosaic_count")
    private int mosaicCount;

    /**
     * The default of 1 keeps a mosaic to a single column when the config gives no column count.
     */
    @SerializedName("mosaic_column_count")
    private int mosaicColumnCount = 1;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getCarouselEnabled() {
        return carouselEnabled;
    }

    public int getCarouselItemCount() {
        return carouselItemCount;
    }

    public int getMosaicCount() {
        return mosaicCount;
    }

    public int getMosaicColumnCount() {
        return mosaicColumnCount;
    }
}
