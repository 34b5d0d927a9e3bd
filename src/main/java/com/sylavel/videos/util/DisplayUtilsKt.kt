/*
 * Gives the usable window height in pixels. On Android R and later it subtracts system bar and
 * cutout insets from the current window bounds, clamped at zero. Earlier versions read the default
 * display's metrics, and resource display metrics are used when no WindowManager is returned.
 */
package com.sylavel.videos.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

internal fun Context.getScreenHeight(): Int {
  val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return resources.displayMetrics.heightPixels

  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val metrics = wm.currentWindowMetrics
    // Height left after removing system bar and display cutout insets.
    val cutouts = metrics.windowInsets
      .getInsetsIgnoringVisibility(
        WindowInsets.Type.systemBars() or
          WindowInsets.Type.displayCutout()
      )

    (metrics.bounds.height() - cutouts.top - cutouts.bottom)
      .coerceAtLeast(0)
  } else {
    DisplayMetrics().also {
      @Suppress("DEPRECATION")
      wm.defaultDisplay.getMetrics(it)
    }.heightPixels
  }
}
