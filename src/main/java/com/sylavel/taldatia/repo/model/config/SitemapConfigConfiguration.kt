/*
 * Gson model of four nullable brand prefix strings; TopStoriesTabViewModel puts
 * homeNavigationBrandPrefix into the menu config URL format as the second argument.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class SitemapConfigConfiguration(
    @SerializedName("sitemap_brand_prefix") val sitemapBrandPrefix: String? = null,
    @SerializedName("authors_brand_prefix") val authorsBrandPrefix: String? = null,
    @SerializedName("teams_brand_prefix") val teamsBrandPrefix: String? = null,
    @SerializedName("home_navigation_brand_prefix") val homeNavigationBrandPrefix: String? = null,
)
