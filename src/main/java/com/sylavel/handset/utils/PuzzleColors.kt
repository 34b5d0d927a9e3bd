/*
 * Picks a background colour for a puzzle from its headline in three tiers: the per-type colour in
 * the AppConfig puzzle settings, then the config's default colour, then a hard-coded table. Each
 * config tier is used only when it is marked enabled and its string parses. Parse failures and
 * other exceptions are logged and fall through to the next tier instead of reaching the caller.
 * Headline matching is exact but ignores case.
 */
package com.sylavel.handset.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.logging2.Logger2
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig

/**
 * Utility to get puzzle colors from AppConfig
 */
object PuzzleColors {

    /**
     * This is the last resort. It matches the same six headlines as getPuzzleColor, ignoring case,
     * and any other headline gets the same value as Jigsaw.
     */
    private fun getFallbackColor(headline: String): Color {
        Logger2.forest.verbose("⚠️ Using fallback hardcoded color for: $headline")
        return when {
            headline.equals("Cryptic", ignoreCase = true) -> Color(0xFFE9D0E9)
            headline.equals("Shark", ignoreCase = true) -> Color(0xFFD0E0F3)
            headline.equals("Wordrow", ignoreCase = true) -> Color(0xFFD5EFFC)
            headline.equals("Crossword", ignoreCase = true) -> Color(0xFFFFE9D5)
            headline.equals("Jigsaw", ignoreCase = true) -> Color(0xFFFCD9EB)
            headline.equals("Sudoku", ignoreCase = true) -> Color(0xFFE9F3DA)
            else -> Color(0xFFFCD9EB)
        }
    }

    /**
     * Accepts RGB or ARGB hex with an optional "#" or "0x" prefix. It throws
     * IllegalArgumentException for null, blank or wrong-length input and NumberFormatException
     * from toLong for non-hex digits, and getPuzzleColor catches both.
     */
    private fun parseColor(colorString: String?, colorName: String): Color {
        if (colorString.isNullOrBlank()) {
            Logger2.forest.error("⚠️ Color string is null or blank for $colorName")
            throw IllegalArgumentException("Color string is null or blank")
        }

        Logger2.forest.verbose("🎨 Parsing color for $colorName: '$colorString'")

        // replace removes every occurrence in the string, not just a leading prefix.
        val cleanColor = colorString.trim()
            .replace("#", "")
            .replace("0x", "", ignoreCase = true)
            .replace("0X", "", ignoreCase = true)

        Logger2.forest.verbose("🎨 Cleaned color string: '$cleanColor'")

        // Example: "#1a2b3c" cleans to "1a2b3c", which has six characters, so it becomes
        // "FF1a2b3c" with full opacity. An eight-character string is taken unchanged as AARRGGBB.
        val argbHex = when (cleanColor.length) {
            6 -> "FF$cleanColor"
            8 -> cleanColor
            else -> {
                Logger2.forest.debug("❌ Invalid color format length: ${cleanColor.length} for '$colorString'")
                throw IllegalArgumentException("Invalid color length: ${cleanColor.length}")
            }
        }

        Logger2.forest.verbose("🎨 Final ARGB hex: '$argbHex'")

        // Color(Long) reads the value as 0xAARRGGBB.
        val color = Color(argbHex.toLong(16))
        Logger2.forest.verbose("✅ Successfully parsed color for $colorName: $color")

        return color
    }

    fun getPuzzleColor(context: Context, headline: String): Color {
        try {
            // The config is cast rather than assumed to be an AppConfig. If it is any other type,
            // the cast gives null and the hard-coded colour is returned.
            val appConfig = ConfigManager.getInstance(context).config as? AppConfig
            if (appConfig == null) {
                Logger2.forest.error("⚠️ AppConfig is null")
                return getFallbackColor(headline)
            }

            val puzzleConfig = appConfig.puzzleConfig
            Logger2.forest.verbose("✅ puzzleConfig loaded successfully")

            // Maps the display headline to the lower-case key that getPuzzleColorByType expects.
            // An unknown headline gives null and goes straight to the default tier.
            val puzzleType = when {
                headline.equals("Cryptic", ignoreCase = true) -> "cryptic"
                headline.equals("Shark", ignoreCase = true) -> "shark"
                headline.equals("Wordrow", ignoreCase = true) -> "wordrow"
                headline.equals("Crossword", ignoreCase = true) -> "crossword"
                headline.equals("Jigsaw", ignoreCase = true) -> "jigsaw"
                headline.equals("Sudoku", ignoreCase = true) -> "sudoku"
                else -> null
            }

            Logger2.forest.verbose("🎯 Puzzle type determined: $puzzleType for headline: $headline")

            if (puzzleType != null) {
                val puzzleColor = puzzleConfig.getPuzzleColorByType(puzzleType)
                Logger2.forest.verbose("🔍 puzzleColor object: $puzzleColor")
                Logger2.forest.verbose("🔍 puzzleColor.isEnabled: ${puzzleColor?.isEnabled}")
                Logger2.forest.verbose("🔍 puzzleColor.color RAW: '${puzzleColor?.color}'")

                // A missing (null) entry and a disabled one are treated alike. A parse failure is
                // logged and falls through to the default colour instead of returning.
                if (puzzleColor?.isEnabled == true) {
                    try {
                        return parseColor(puzzleColor.color, puzzleType)
                    } catch (e: Exception) {
                        Logger2.forest.debug(e, "❌ Failed to parse color for $puzzleType: ${puzzleColor.color}")
                    }
                } else {
                    Logger2.forest.error("⚠️ Puzzle color is null or disabled for $puzzleType")
                }
            }

            val defaultConfig = puzzleConfig.defaultConfig
            Logger2.forest.verbose("🔍 defaultConfig: $defaultConfig")
            Logger2.forest.verbose("🔍 defaultConfig.isEnabled: ${defaultConfig?.isEnabled}")
            Logger2.forest.verbose("🔍 defaultConfig.color: '${defaultConfig?.color}'")

            // The same rules as the per-type tier apply: the default is used only when it is
            // present, enabled and parseable.
            if (defaultConfig?.isEnabled == true) {
                try {
                    return parseColor(defaultConfig.color, "default")
                } catch (e: Exception) {
                    Logger2.forest.debug(e, "❌ Failed to parse default color")
                }
            }

        } catch (e: Exception) {
            // Catches anything thrown while reading the config, for example from ConfigManager or
            // puzzleConfig, so the caller still gets the hard-coded colour.
            Logger2.forest.debug(e, "❌ Error getting color from config")
        }
        return getFallbackColor(headline)
    }
}
