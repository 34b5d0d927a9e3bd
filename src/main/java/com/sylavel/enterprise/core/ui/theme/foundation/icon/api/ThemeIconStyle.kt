/*
 * Exposes a filled and an outline painter, each produced on read by a composable provider;
 * iconStyle builds these providers from two drawable resource ids.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

interface ThemeIconStyle {
    val filledIconProvider: @Composable () -> ThemeIcon
    val outlineIconProvider: @Composable () -> ThemeIcon

    /**
     * Each read invokes the provider again, so this getter can only be read during composition.
     */
    @get:Composable
    val filled: Painter
        get() = filledIconProvider().painter

    @get:Composable
    val outline: Painter
        get() = outlineIconProvider().painter
}

fun iconStyle(filled: Int, outline: Int) =
    BaseIconStyle(
        filledIconProvider = {
            ThemeIconFactory.fromDrawable(filled)
        },
        outlineIconProvider = {
            ThemeIconFactory.fromDrawable(outline)
        }
    )
