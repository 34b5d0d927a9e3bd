/*
 * Adapts a no-argument success callback to the bitmap callback shape and ignores the bitmap.
 */
package com.news.screens.ui.tools

import android.graphics.Bitmap

internal class BitmapSuccessCallback(private val onSuccess: () -> Unit) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        onSuccess()
    }
}
