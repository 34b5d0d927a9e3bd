package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName as c_2

class PuzzleConfig {

    @c_2("puzzles_base_url")
    var puzzlesBaseUrl: String? = null

    @c_2("settings")
    var settings: PuzzleSettings? = null

    @c_2("colors")
    var colors: Map<String, PuzzleColor>? = null

    @c_2("default")
    var defaultConfig: PuzzleDefault? = null

    /**
     * Each flag defaults to false, so a setting that is never assigned reads as disabled.
     */
    class PuzzleSettings {
        @c_2("timer_enabled")
        var isTimerEnabled: Boolean = false

        @c_2("hints_enabled")
        var isHintsEnabled: Boolean = false

        @c_2("share_enabled")
        var isShareEnabled: Boolean = false

        @c_2("analytics_enabled")
        var isAnalyticsEnabled: Boolean = false

        @c_2("premium_required")
        var isPremiumRequired: Boolean = false
    }

    class PuzzleColor {
        @c_2("displayName")
        var displayName: String? = null

        @c_2("color")
        var color: String? = null

        @c_2("enabled")
        var isEnabled: Boolean = false

        /**
         * Defaults to 0 when not set.
         */
        @c_2("priority")
        var priority: Int = 0
    }

    class PuzzleDefault {
        @c_2("color")
        var color: String? = null

        @c_2("enabled")
        var isEnabled: Boolean = false
    }

    /**
     * Returns null when colors is null, when type is null, or when type is not a key. The enabled
     * flag and priority are not checked here.
     */
    fun getPuzzleColorByType(type: String?): PuzzleColor? {
        return colors?.get(type)
    }
}
