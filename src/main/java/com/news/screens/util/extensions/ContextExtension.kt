/*
 * Context helpers that resolve theme colours, convert dp to pixels, read the orientation, find the
 * hosting Activity and check runtime permissions. The Int and Double dpToPx overloads convert to
 * Float and pass to the Float version, so all rounding happens in one place. ContextExtension
 * repeats several of these as @JvmStatic functions that only call the matching extensions.
 */
package com.news.screens.util.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.Dimension
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

fun Context.getThemeColor(attribute: Int): Int {
    val typedValue = TypedValue()
    val theme = this.theme
    // Passing true for resolveRefs follows attribute references through to their final value
    // before data is read.
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.data
}

@Px
fun Context.dpToPx(dp: Float): Int {
    val dm = resources.displayMetrics
    // applyDimension multiplies by the display density, then the result is rounded to the nearest
    // int: 10dp at density 2.75 gives 27.5, which becomes 28.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).roundToInt()
}

@Px
fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Int) = dpToPx(dp.toFloat())

@Px
fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Double) = dpToPx(dp.toFloat())

val Context.orientation get() = resources.configuration.orientation

fun Context.isInPortraitOrientation() = orientation == Configuration.ORIENTATION_PORTRAIT

/** Unwraps [ContextWrapper]s until an [Activity] is found, or returns null. */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            // Wrappers such as themed contexts are peeled one layer at a time through baseContext
            // until an Activity appears.
            context = context.baseContext
        } else {
            // A Context that is neither an Activity nor a wrapper ends the search with null.
            return null
        }
    }
    return null
}

fun Context.checkSelfPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED

fun Context.checkSelfAnyLocationPermissionGranted(): Boolean {
    // Either fine or coarse location counts as granted; coarse is checked only when fine is
    // denied.
    return this.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) || this.checkSelfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * The same helpers in the form ContextExtension.dpToPx(context, dp), as Java and many Kotlin
 * callers call them.
 */
object ContextExtension {
    @JvmStatic
    @Px
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    @JvmStatic
    @Px
    fun dpToPx(context: Context, @Dimension(unit = Dimension.DP) dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    @Px
    fun dpToPx(context: Context, @Dimension(unit = Dimension.DP) dp: Double): Int = context.dpToPx(dp)

    @JvmStatic
    fun getOrientation(context: Context): Int = context.orientation

    @JvmStatic
    fun isInPortraitOrientation(context: Context): Boolean = context.isInPortraitOrientation()

    @JvmStatic
    fun checkSelfPermissionGranted(context: Context, permission: String): Boolean =
        context.checkSelfPermissionGranted(permission)
}
