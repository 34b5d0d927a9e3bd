/*
 * Resolves a color by taking a style's dark variant when the UI mode helper reports dark mode,
 * then its default, then the raw color string, and parses the result. The id-based overloads look
 * the style up in the map and pass it down to the two-argument version.
 */
package com.news.screens.util.styles

import com.news.screens.models.styles.ColorStyle
import com.news.screens.util.color.ColorParser

@SuppressWarnings("TooManyFunctions")
open class ColorStyleHelperImpl(
    val uiModeHelper: UiModeHelper,
    val colorParser: ColorParser
) : ColorStyleHelper {

    override fun obtainColor(
            color: String?,
            colorStyle: ColorStyle?
    ): Int? {
        var chosenColor = color

        // Example: in dark mode with dark null and default "#fff", the default wins, and if both
        // are null the raw color is kept. With no style and a null color the result is null.
        colorStyle?.let {
            chosenColor = if (uiModeHelper.isDarkModeOn()) {
                it.dark ?: it.default
            } else {
                it.default
            } ?: color
        }

        return chosenColor?.let {
            colorParser.parse(it)
        }
    }

    override fun obtainColor(
            color: String?,
            colorStyleID: String?,
            colorStyles: Map<String, ColorStyle>
    ): Int? {
        return obtainColor(color, colorStyleID?.let { colorStyles[it] })
    }

    override fun obtainColor(
        color: String?,
        colorStyleID: String?,
        colorStyles: Map<String, ColorStyle>,
        defaultColor: String
    ): Int {
        // The default string is parsed only when nothing else resolved, so this overload always
        // yields a color.
        return obtainColor(color, colorStyleID, colorStyles) ?: colorParser.parse(defaultColor)
    }

    override fun obtainColor(
            colorStyleID: String?,
            colorStyles: Map<String, ColorStyle>
    ): Int? {
        return obtainColor(null, colorStyleID, colorStyles)
    }
}
