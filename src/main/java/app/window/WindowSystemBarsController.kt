/*
 * Styles the system bars of an Android Window. Icon appearance goes through the WindowCompat
 * insets controller, and colors are written to the window directly. Both steps are skipped when
 * the window is null.
 */
package app.window

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class WindowSystemBarsController(
    private val view: View,
    private val window: Window?
) : SystemBarsStyle {

    /**
     * Null when there is no window, which turns the appearance setters into no-ops.
     */
    private val insetsController = window?.let { win ->
        WindowCompat.getInsetsController(win, view)
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightStatusBars(darkIcons)
        window?.run {
            // Dark icons that the controller does not show need a transformed color instead
            val appliedColor = if (darkIcons && this@WindowSystemBarsController.insetsController?.isAppearanceLightStatusBars() != true) {
                transformColorForLightContent(color)
            } else {
                color
            }

            // The Compose color is converted to an ARGB int for the window.
            statusBarColor = appliedColor.toArgb()
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightNavigationBars(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        window?.run {
            // Same rule as the status bar: the color is transformed when dark icons were requested
            // but the controller does not report light navigation bars.
            val appliedColor = if (darkIcons && this@WindowSystemBarsController.insetsController?.isAppearanceLightNavigationBars() != true) {
                transformColorForLightContent(color)
            } else {
                color
            }

            @Suppress("DEPRECATION")
            navigationBarColor = appliedColor.toArgb()
        }
    }

    fun setNavigationBarContrastEnforced(enforce: Boolean) {
        // Contrast enforcement exists only on Android 10 (API 29) and above, so older versions
        // ignore the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforce
        }
    }

    fun setLightNavigationBars(darkIcons: Boolean) {
        insetsController?.setAppearanceLightNavigationBars(darkIcons)
    }

    fun setLightStatusBars(darkIcons: Boolean) {
        insetsController?.setAppearanceLightStatusBars(darkIcons)
    }
}
