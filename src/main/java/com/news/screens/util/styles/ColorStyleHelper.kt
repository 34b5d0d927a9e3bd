/*
 * Declares how a raw color string or a named color style becomes a parsed color int, with
 * overloads that take the style directly, look it up by id, or fall back to a default. Dark versus
 * light is decided by luminance against an overridable threshold.
 */
package com.news.screens.util.styles

import androidx.core.graphics.ColorUtils
import com.news.screens.models.styles.ColorStyle

interface ColorStyleHelper {

    companion object {
        const val THRESHOLD_DARK_COLOR = 0.5
    }

    val thresholdDarkColor: Double get() = THRESHOLD_DARK_COLOR

    fun obtainColor(
            color: String?,
            colorStyle: ColorStyle?
    ): Int?

    fun obtainColor(
            color: String?,
            colorId: String?,
            colorStyles: Map<String, ColorStyle>
    ): Int?

    fun obtainColor(
        color: String?,
        colorId: String?,
        colorStyles: Map<String, ColorStyle>,
        defaultColor: String
    ): Int

    fun obtainColor(
            colorId: String?,
            colorStyles: Map<String, ColorStyle>
    ): Int?

    fun isColorDark(color: Int): Boolean {
        // Luminance runs from 0 to 1, so with the 0.5 threshold a mid grey such as 0xFF808080, at
        // about 0.22, counts as dark.
        return ColorUtils.calculateLuminance(color) < thresholdDarkColor
    }

    fun isColorLight(color: Int): Boolean {
        return !isColorDark(color)
    }
}
