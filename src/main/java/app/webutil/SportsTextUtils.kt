/*
 * Small string helpers for sports article text: they pull out match-id tags, classify them by
 * sport and flag them, and turn strings into colours and slugs.
 */
package app.webutil

import androidx.compose.ui.graphics.Color

fun String.startsWithBoldHeader(): Boolean {
    val formatter1 = "<h3><b>"
    return this.contains(formatter1)
}

/**
 * Returns the match id, its sport category and whether it contains "SOO",
 * or empty values when the text has no "[matchid=" tag.
 */
fun String?.parseMatchId(): Triple<String, String, Boolean> {
    // Null text or text without the tag yields empty strings and false.
    return if (this != null && this.contains("[matchid=")) {
        val matchId = this.stripMatchIdTag()
        Triple(
            matchId,
            matchId.sportCategory(),
            matchId.contains("SOO")
        )
    } else {
        Triple("", "", false)
    }
}

/**
 * Null gives transparent; a malformed code makes android.graphics.Color.parseColor throw
 * IllegalArgumentException.
 */
fun Color.Companion.parseColor(colorCode: String?): Color {
    val parsed = colorCode?.let { android.graphics.Color.parseColor(it) } ?: android.graphics.Color.TRANSPARENT
    return Color(parsed)
}

/**
 * Example: "x[matchid=NRL12]y" gives "NRL12"; with no closing bracket, the rest of the text is
 * kept.
 */
fun String.stripMatchIdTag(): String {
    return substringAfter("[matchid=").substringBefore(']')
}

fun String.sportCategory(): String {
    return when {
        // The checks run top to bottom on the lowercased id, and the first match wins.
        this.lowercase().run { contains("nrl") || contains("soo") || contains("wso") } -> "league"
        this.lowercase().run { contains("afl") || contains("aflw") } -> "afl"
        this.lowercase().run { contains("bbl") || contains("t20i") || contains("t20w") || contains("odi") || contains("test") || contains("cwc") || contains("shef") } -> "cricket"
        else -> ""
    }
}

fun String.toSlug(): String {
    return replace(" ", "-")
}
