package app.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * The system bars of the window that hosts the current composition (a dialog's own window inside
 * a dialog).
 */
@Composable
fun rememberSystemBarsStyle(): SystemBarsStyle {
    val view = LocalView.current
    return remember(view) { WindowSystemBarsController(view, view.findWindow()) }
}

private fun View.findWindow(): Window? =
    (parent as? DialogWindowProvider)?.window ?: context.findWindow()

private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
