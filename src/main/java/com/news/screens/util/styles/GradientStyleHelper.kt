/*
 * Declares one lookup that turns a possibly null gradient id into a drawable, given the gradient
 * and colour style maps to resolve it against.
 */
package com.news.screens.util.styles

import android.graphics.drawable.Drawable
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle

/**
 * Builds the drawable of a gradient style.
 */
interface GradientStyleHelper {
    /**
     * The return type is nullable, so callers must handle a gradient that yields no drawable.
     */
    fun obtainGradientDrawable(gradientID: String?, gradientStyles: Map<String, GradientStyle>, colorStyles: Map<String, ColorStyle>): Drawable?
}
