package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * painterResource and rememberVectorPainter need a composition, so only empty() can be called
 * outside one.
 */
object ThemeIconFactory {

    /**
     * Returns a [ThemeIcon] that renders nothing, used as a fallback when no icon is available.
     */
    fun empty(): ThemeIcon = ThemeIcon(ColorPainter(Color.Transparent))

    /**
     * Creates a [ThemeIcon] from a drawable resource.
     */
    @Composable
    fun fromDrawable(id: Int) =
        ThemeIcon(painterResource(id))

    /**
     * Creates a [ThemeIcon] from an [ImageVector].
     */
    @Composable
    fun fromImageVector(imageVector: ImageVector) =
        ThemeIcon(rememberVectorPainter(imageVector))
}
