package com.news.metroreel.util

import androidx.annotation.ColorInt
import com.news.screens.util.color.ColorParserImpl

object KotlinUtil {

    /**
     * Runs exec only when every argument is non-null, otherwise returns null, which callers cannot
     * tell apart from a null result.
     */
    inline fun <A, B, C, R> ifNotNull(a: A?, b: B?, c: C?, exec: (A, B, C) -> R): R? {
        return if (a != null && b != null && c != null) exec(a, b, c) else null
    }

    inline fun <A, B, R> ifNotNull(a: A?, b: B?, exec: (A, B) -> R): R? {
        return if (a != null && b != null) exec(a, b) else null
    }

    @ColorInt
    fun parseColor(color: String?, @ColorInt defaultColor: Int): Int {
        // Null, blank or unparseable input yields defaultColor.
        var finalColor = defaultColor
        if (color != null) {
            if (color.isNotBlank()) {
                try {
                    // Parse color string
                    finalColor = ColorParserImpl.parse(color)
                } catch (e: Exception) {
                }
            }
        }
        return finalColor
    }
}
