/*
 * Computes a drawable's intrinsic size as a packed Compose Size, and hands out one lazily created
 * Handler bound to the main looper.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

private val mainHandlerHolder = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun Drawable.drawableArea(): Long = computeDrawableArea(this)

fun mainHandler(): Handler = lazyMainHandler()

private fun computeDrawableArea(drawable: Drawable): Long {
    // A negative intrinsic dimension, such as -1, yields Size.Unspecified instead.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()).packedValue
    } else {
        Size.Unspecified.packedValue
    }
}

private fun lazyMainHandler(): Handler = mainHandlerHolder.value
