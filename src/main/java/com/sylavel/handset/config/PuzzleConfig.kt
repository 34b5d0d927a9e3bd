/*
 * Holds puzzle settings mapped from JSON by Gson: a base URL, feature toggles, a color table and a
 * default entry. The nested classes use mutable properties with defaults, and getPuzzleColorByType
 * looks entries up in the color table.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

class PuzzleConfig {

    @SerializedName("puzzles_base_url")
    var puzzlesBaseUrl: String? = null

    @SerializedName("settings")
    var settings: PuzzleSettings? = null

    /**
     * Keys are the type strings that getPuzzleColorByType looks up.
     */
    @SerializedName("colors")
    var colors: Map<String, PuzzleColor>? = null

    @SerializedName("default")
    var defaultConfig: PuzzleDefault? = null

    /**
     * Every toggle defaults to false, so an unset toggle reads as off.
     */
    class PuzzleSettings {
        @SerializedName("timer_enabled")
        var isTimerEnabled: Boolean = false

        @SerializedName("hints_enabled")
        var isHintsEnabled: Boolean = false

        @SerializedName("share_enabled")
        var isShareEnabled: Boolean = false

        @SerializedName("analytics_enabled")
        var isAnalyticsEnabled: Boolean = false

        @SerializedName("premium_required")
        var isPremiumRequired: Boolean = false
    }

    class PuzzleColor {
        @SerializedName("displayName")
        var displayName: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("enabled")
        var isEnabled: Boolean = false

        /**
         * Defaults to 0; nothing in this class sorts by it.
         */
        @SerializedName("priority")
        var priority: Int = 0
    }

    class PuzzleDefault {
        @SerializedName("color")
        var color: String? = null

        @SerializedName("enabled")
        var isEnabled: Boolean = false
    }

    /**
     * Returns null when colors is null or has no entry for type.
     */
    fun getPuzzleColorByType(type: String?): PuzzleColor? {
        return colors?.get(type)
    }
}
