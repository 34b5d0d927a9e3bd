/*
 * Gson model for one health-shorts section, carrying its slug, title, sort order, enabled flags
 * and carousel and mosaic sizes.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for missing keys.
 */
data class HealthShortsConfigItem(
    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("order")
    val order: Int = 0,

    @SerializedName("isEnabled")
    val isEnabled: Boolean = true,

    @SerializedName("carousel_enabled")
    val carouselEnabled: Boolean = true,

    @SerializedName("carousel_item_count")
    val carouselItemCount: Int = 0,

    @SerializedName("mosaic_count")
    val mosaicCount: Int = 0,

    @SerializedName("mosaic_column_count")
    val mosaicColumnCount: Int = 1
)
