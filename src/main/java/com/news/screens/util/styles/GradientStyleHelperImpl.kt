/*
 * Builds a GradientDrawable for a gradient style looked up by id, resolving each of its color ids
 * through the color style helper. Colors that do not resolve are dropped, a missing corner radius
 * becomes zero, and an unknown or null id returns null.
 */
package com.news.screens.util.styles

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle

class GradientStyleHelperImpl(val colorStyleHelper: ColorStyleHelper) : GradientStyleHelper {

    override fun obtainGradientDrawable(
        gradientID: String?,
        gradientStyles: Map<String, GradientStyle>,
        colorStyles: Map<String, ColorStyle>
    ): Drawable? {
        return gradientStyles[gradientID]?.let { gradientStyle ->
            val colors = gradientStyle.colors.map {
                colorStyleHelper.obtainColor(it, colorStyles)
            }.mapNotNull { it }.toIntArray()
            return GradientDrawable(gradientStyle.getOrientation(), colors).also {
                it.cornerRadius = gradientStyle.cornerRadius ?: 0f
            }
        }
    }

}
