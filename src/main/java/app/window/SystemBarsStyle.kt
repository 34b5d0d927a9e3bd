/*
 * Declares how a host applies one color to the status and navigation bars. By default it picks
 * dark icons for colors whose luminance is above 0.5.
 */
package app.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface SystemBarsStyle {

    /**
     * Applies the same color and icon choice to both bars through the two abstract setters.
     * Contrast enforcement goes only to the navigation bar. White (luminance 1) gets dark icons by
     * default and black (0) light ones.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > .5f,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = LightContentTransform.defaultTransform(),
    ) {
        setStatusBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent,
        )

        setNavigationBarColor(
            color = color,
            darkIcons = darkIcons,
            navigationBarContrastEnforced = navigationBarContrastEnforced,
            transformColorForLightContent = transformColorForLightContent,
        )
    }

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > .5f,
        transformColorForLightContent: (Color) -> Color = LightContentTransform.defaultTransform(),
    )

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > .5f,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = LightContentTransform.defaultTransform(),
    )
}
