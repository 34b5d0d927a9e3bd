package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape as ComposeShape
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Shapes built from the border radius tokens of the current theme.
 */
object Shape {
    /**
     * Rounded corners of the theme's default border radius.
     */
    val roundedRadiusDefault: ComposeShape
        @Composable get() = RoundedCornerShape(Theme.borderRadius.default.dp)
}
