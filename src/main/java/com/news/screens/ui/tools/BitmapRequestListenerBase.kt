/*
 * Adapts Glide's bitmap request callbacks to two plain Kotlin lambdas. A failed load wraps Glide's
 * message in an ImageLoaderException, passes it to onFailure and logs it. A ready bitmap goes to
 * onSuccess. Both handlers return false, so Glide still delivers the result to the target itself.
 */
package com.news.screens.ui.tools

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.news.screens.errors.imageloader.ImageLoaderException
import timber.log.Timber

open class BitmapRequestListenerBase(
    protected val onSuccess: (Bitmap) -> Unit,
    protected val onFailure: (Throwable) -> Unit
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Falls back to a fixed message when Glide supplies no exception.
        val exception = ImageLoaderException(e?.message ?: "Error loading bitmap")
        onFailure(exception)
        Timber.e(exception)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (resource != null) {
            onSuccess(resource)
            return false
        }
        onFailure(ImageLoaderException("Error loading bitmap"))
        return false
    }
}
