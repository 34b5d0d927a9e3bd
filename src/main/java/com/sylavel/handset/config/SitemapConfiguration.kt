package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every prefix defaults to null, so SitemapConfiguration() with no arguments is valid.
 */
data class SitemapConfiguration(
    @c_2("sitemap_brand_prefix") val sitemapBrandPrefix: String? = null,
    @c_2("authors_brand_prefix") val authorsBrandPrefix: String? = null,
    @c_2("teams_brand_prefix") val teamsBrandPrefix: String? = null,
    @c_2("home_navigation_brand_prefix") val homeNavigationBrandPrefix: String? = null,
)
