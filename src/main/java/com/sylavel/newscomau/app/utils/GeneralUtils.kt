package com.sylavel.newscomau.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt

/**
 * Screen, status bar and toast helpers of the podcast module, used by the ME screens too.
 */
object GeneralUtils {

    /** Dark status bar icons on the given colour (null keeps the current colour). */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, @ColorInt color: Int?) {
        color?.let { activity.window.statusBarColor = it }
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light status bar icons on the given colour. */
    @JvmStatic
    fun clearLightStatusBar(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** The given status bar colour, with icons dark on a light colour and light on a dark one. */
    @JvmStatic
    fun setStatusBarAndTextColor(activity: Activity, @ColorInt color: Int) {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        if (luminance > 0.5) setLightStatusBar(activity, color) else clearLightStatusBar(activity, color)
    }

    @JvmStatic
    fun isDeviceInPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    fun isDeviceInLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun showToastMessage(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Width of the activity's display in pixels (0 without an activity). */
    @JvmStatic
    fun getDeviceWidth(activity: Activity?): Int {
        activity ?: return 0
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
