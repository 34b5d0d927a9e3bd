/*
 * Holds one configuration entry that Gson deserializes, where each property reads the JSON key
 * named in its annotation and any absent key keeps the constructor default. The only logic chooses
 * which layout position to use on a phone or a tablet.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("hide") val hide: Boolean = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") private val title: String? = null,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("bottom_position") private val bottomPosition: Int = -1,
    @SerializedName("position_tablet") private val positionTablet: Int = -1,
    @SerializedName("endpoint") private val endpoint: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("package_name") private val packageName: String? = null,
    @SerializedName("series") val series: Int = 0,
    @SerializedName("participant") val participant: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("web_content_url") val webContentUrl: String? = null,
    @SerializedName("tablet_row_position") private val tabletRowPosition: Int = -1,
    @SerializedName("next_season_match_start_date") private val nextSeasonMatchStartDate: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("image_tablet_url") private val imageTabletUrl: String? = null,
    @SerializedName(value = "click_url", alternate = ["action_url"]) val clickUrl: String? = null,
    @SerializedName("open_in") val openIn: String? = null,
    @SerializedName("openInnerLinksInSameWebView") val openInnerLinksInSameWebView: Boolean? = null,
    @SerializedName("link_slug") private val linkSlug: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("is_banner") private val isBanner: Boolean = false
) {
    enum class OpenIn {
        WEB_VIEW,
        BROWSER
    }

    // A tablet position of -1 means "not set", so the phone position is used instead.
    fun getPosition(isTablet: Boolean): Int {
        // For example, on a tablet with positionTablet 3 the result is 3, while with
        // positionTablet -1 and position 5 the result is 5; on a phone the result is always
        // position.
        return if (isTablet && positionTablet != -1) positionTablet else position
    }

}
