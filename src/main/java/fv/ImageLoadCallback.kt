package fv

import android.graphics.Bitmap

/** Told the outcome of an artwork load. */
interface ImageLoadCallback {
    fun onLoadFailed()
    fun onLoadSucceeded(bitmap: Bitmap?)
}
