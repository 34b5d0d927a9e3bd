/*
 * Edge-to-edge and system bar helpers. A view's insets listener turns system bar insets into
 * margins or padding. The object hides the bars, detects night mode, and toggles light status bar
 * icons and a transparent status bar. Its Window extensions are members of the object, so Kotlin
 * callers need the object in scope as a receiver.
 */
package app.ui.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.adjustWindowInsetsInFullScreen() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyWindowInsets(this, view, windowInsets)
    }
}

private fun applyWindowInsets(target: View, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    val layoutParams = view.layoutParams
    // The left, right and bottom insets become margins. The top is left alone, so content can
    // still draw under the status bar.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.apply {
            leftMargin = insets.left
            bottomMargin = insets.bottom
            rightMargin = insets.right
        }
    } else if (view.layoutParams is WindowManager.LayoutParams) {
        // Views with window layout params get padding on target instead, and keep their existing
        // top padding.
        target.setPadding(
            insets.left,
            target.paddingTop,
            insets.right,
            insets.bottom
        )
    }
    // Returning CONSUMED stops these insets from reaching child views.
    return WindowInsetsCompat.CONSUMED
}

/**
 * Window and context helpers, called as WindowExtensions.hideSystemBars(window) and
 * WindowExtensions.isDarkMode(context) from Kotlin and Java alike.
 */
object WindowExtensions {

@JvmStatic
fun hideSystemBars(window: Window) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // A swipe from the edge brings the bars back briefly before they hide again.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Masks uiMode down to its night bits and compares them with the night-yes value.
 */
@JvmStatic
fun isDarkMode(context: Context): Boolean = with(context) {
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}

fun Window.setLightStatusBars(context: Context) {
    // Acts only on API 30 and above. In dark mode nothing changes, so a light flag that was set
    // earlier stays set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val isDarkMode = isDarkMode(context)
        if (!isDarkMode) {
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.also {
                // The flag is both the value and the mask, so only the light status bar bit is
                // set, which gives dark icons.
                decorView.windowInsetsController?.setSystemBarsAppearance(it, it)
            }
        }
    }
}

fun Window.clearLightStatusBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A zero value with this mask clears just the light status bar bit and leaves the other
        // appearance bits untouched.
        decorView.windowInsetsController?.setSystemBarsAppearance(0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}

fun Window.makeStatusBarTransparent() {
    // Turning off decor fitting lets content draw behind the bars, so the transparent colour
    // reveals it.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
}
}
