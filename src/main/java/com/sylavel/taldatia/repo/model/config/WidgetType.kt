/*
 * Maps a widget type string from configuration to a fixed set of types.
 */
package com.sylavel.taldatia.repo.model.config

enum class WidgetType(val key: String) {
    ADVERTISEMENT("advertisement"),
    IMAGE("image"),
    WEBVIEW("webview"),
    WEBVIEW_PHONE("widget_webview_banner"),
    TEAMS_CAROUSEL("teams-carousal"),
    UNKNOWN("unknown"),
    SCORE_CARD("scorecard"),
    SCORE_CARD_TEST_MATCH("widget_scorecard_test_match"),
    IMAGE_PHONE("widget_image_banner");

    companion object {
        fun fromString(key: String?): WidgetType {
            // The match is exact and case-sensitive, so null, "Image" or any unlisted key gives
            // UNKNOWN.
            return WidgetType.entries.find { it.key == key } ?: UNKNOWN
        }
    }
}
