/*
 * Holds one TV hub section's settings as parsed from the JSON keys named on each field: its slug,
 * title, sort order, enabled flags and carousel and mosaic sizes.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an item can be built with no arguments, falling back to order 0,
 * both flags true, zero counts and a one-column mosaic.
 */
data class TVHubConfigItem(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("isEnabled") val isEnabled: Boolean = true,
    @SerializedName("carousel_enabled") val carouselEnabled: Boolean = true,
    @SerializedName("carousel_item_count") val carouselItemCount: Int = 0,
    @SerializedName("mosaic_count") val mosaicCount: Int = 0,
    @SerializedName("mosaic_column_count") val mosaicColumnCount: Int = 1,
)
