/*
 * Declares the image-loading contract: loading images into views, prefetching by URL, and fetching
 * bitmaps through callbacks, suspending calls or a blocking call. Deprecated callback-interface
 * overloads remain alongside lambda-based replacements. Synchronous drawable loading is the only
 * member with a default body, and it resolves URLs carrying the local prefix to packaged drawable
 * resources. Loads into views return an ImageRequest handle for cancellation.
 */
package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.news.screens.models.Image
import timber.log.Timber

interface ImageLoader {

    companion object {
        /**
         * URL scheme marking images bundled as app drawables rather than fetched by address;
         * loadDrawableSync depends on it.
         */
        const val PREFIX_LOCAL = "local://"
    }

    @Deprecated("Since 0.19.26. Use loadInto(image, imageView, placeholderDrawable, onSuccess(), onFailure()")
    fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack? = null,
        placeholderDrawable: Drawable?
    ): ImageRequest?

    @Deprecated("Since 0.19.26. Use loadInto(image, imageView, onSuccess(), onFailure()")
    fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: CallBack? = null
    ): ImageRequest?

    fun loadInto(image: Image, imageView: ImageView): ImageRequest?

    fun loadInto(
        image: Image,
        imageView: ImageView,
        placeholderDrawable: Drawable?,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ): ImageRequest?

    fun loadInto(
        image: Image,
        imageView: ImageView,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ): ImageRequest?

    @Deprecated("Since 0.19.26. Use prefetchImage(context, imageUrl, onSuccess(), onFailure()")
    fun prefetchImage(
        context: Context,
        imageUrl: String,
        callback: CallBack? = null
    )

    fun prefetchImage(
        context: Context,
        imageUrl: String,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    )

    suspend fun prefetch(
        context: Context,
        imageUrl: String
    )

    @Deprecated("Since 0.19.26. Use loadBitmapAsync(context, imageUrl, onSuccess(), onFailure()")
    fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        callback: BitmapCallback
    )

    fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        onSuccess: (Bitmap) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun loadBitmap(
        context: Context,
        imageUrl: String
    ): Bitmap?

    fun loadDrawableSync(context: Context, imageUrl: String): Drawable? {
        // Any URL without the local prefix is logged and answered with null, and nothing is
        // loaded.
        if (!imageUrl.startsWith(PREFIX_LOCAL)) {
            Timber.e("Can't load $imageUrl. Only local drawables can be loaded synchronously.")
            return null
        }

        val resourceName = imageUrl.replace(PREFIX_LOCAL, "").let {
            val extensionIndex = it.lastIndexOf('.')
            if (extensionIndex >= 0) {
                it.substring(0, extensionIndex)
            } else {
                it
            }
        }
        val resources = context.resources
        // getIdentifier returns 0 when no drawable of that name exists in the app package, hence
        // the positive check below.
        val resourceId =
            resources.getIdentifier(resourceName, "drawable", context.packageName)
        return if (resourceId > 0) {
            // Passes the context theme so theme attributes referenced by the drawable resolve.
            ResourcesCompat.getDrawable(resources, resourceId, context.theme)
        } else {
            null
        }
    }

    fun createDecoderFactory(context: Context, tag: String): DecoderFactory<ImageDecoder>

    suspend fun obtainBitmap(context: Context, imageUrl: String): Bitmap?

    @Deprecated("Since 0.19.26")
    interface CallBack {
        fun onSuccess()
        fun onFailure()
    }

    @Deprecated("Since 0.19.26")
    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError()
    }

    /**
     * Handle returned by loadInto so callers can cancel a pending load.
     */
    interface ImageRequest {
        fun cancel()
    }
}
