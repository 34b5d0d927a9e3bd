package com.news.screens.util.color

/**
 * Parses "#RGB", "#ARGB", "#RRGGBB" and "#AARRGGBB" into an ARGB int. A missing alpha is opaque.
 */
object ColorParserImpl : ColorParser {
    override fun parse(color: String): Int {
        val hex = color.trim().removePrefix("#")
        require(hex.isNotEmpty() && hex.all { Character.digit(it, 16) >= 0 }) { "Unknown color: $color" }
        val full = when (hex.length) {
            3, 4 -> hex.map { "$it$it" }.joinToString("")
            6, 8 -> hex
            else -> throw IllegalArgumentException("Unknown color: $color")
        }
        val argb = if (full.length == 6) "ff$full" else full
        return argb.toLong(16).toInt()
    }
}
