/*
 * Builds a diagonal gradient that follows the layout direction read from composition.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * A linear gradient from the top-start corner to the bottom-end corner of the drawn area.
 */
@Composable
internal fun createDiagonalBrush(colors: List<Color>): Brush =
    if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
        // An infinite end offset resolves to the drawn area's bottom-right corner.
        Brush.linearGradient(colors, start = Offset.Zero, end = Offset.Infinite)
    } else {
        // In right-to-left layouts the gradient runs from the top-right corner to the bottom-left
        // corner.
        Brush.linearGradient(
            colors,
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
    }
