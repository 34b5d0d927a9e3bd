package com.news.screens.util.color

import androidx.annotation.ColorInt

interface ColorParser {
    /**
     * @throws IllegalArgumentException when [color] is not a colour string
     */
    @ColorInt
    fun parse(color: String): Int
}
