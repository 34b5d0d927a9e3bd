/*
 * Gson-mapped optional brand prefix strings for the sitemap, authors, teams and home navigation.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class SitemapConfiguration(
    @SerializedName("sitemap_brand_prefix") val sitemapBrandPrefix: String? = null,
    @SerializedName("authors_brand_prefix") val authorsBrandPrefix: String? = null,
    @SerializedName("teams_brand_prefix") val teamsBrandPrefix: String? = null,
    @SerializedName("home_navigation_brand_prefix") val homeNavigationBrandPrefix: String? = null,
)
