/*
 * Loads images by URL through Glide, as a blocking call, with callbacks, into an ImageView, or as
 * a suspend call. Every path builds its request in createGlideRequest, which rewrites the URL with
 * imageUriTransformer and applies the configured disk cache strategy. Each entry point then adds
 * its own options, such as a placeholder, a priority or a listener. Loads are refused when
 * isActivityFinishingOrDestroyed(context) is true. The many overloads feed into a few full
 * versions, so the checks and request setup live in one place, and the coroutine variants wrap the
 * callback ones.
 */
package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import com.news.screens.errors.imageloader.ImageLoaderException
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.NCImageView
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Open so that subclasses can override createGlideRequest, the only place the two constructor
 * values are read.
 */
open class GlideImageLoader(
    protected val imageUriTransformer: ImageUriTransformer,
    protected val diskCacheStrategy: DiskCacheStrategy
) : ImageLoader {

    /**
     * Builds a new GlideDecoderFactory for each call, bound to the Glide request manager for the
     * given context, and passes the tag through unchanged.
     */
    override fun createDecoderFactory(context: Context, tag: String): DecoderFactory<ImageDecoder> {
        return GlideDecoderFactory(tag, Glide.with(context))

    }

    /**
     * Blocks the caller in submit().get() until Glide finishes. Any exception, including one
     * thrown when get() is called on the main thread, is logged and turned into null. Unlike the
     * async variant, a blank URL is not rejected up front.
     */
    override fun loadBitmap(context: Context, imageUrl: String): Bitmap? {
        if (isActivityFinishingOrDestroyed(context)) {
            Timber.e("Error trying to start an image load for a destroyed activity using Glide")
            return null
        }
        return try {
            createGlideRequest(context = context, imageUrl = imageUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        onSuccess: (Bitmap) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (isActivityFinishingOrDestroyed(context)) {
            onFailure(ImageLoaderException("Error trying to start an image load for a destroyed activity using Glide"))
            return
        }

        // Timber.w returns Unit, so .run only sequences the failure callback after the log,
        // keeping the if/else as one statement. Successful loads here bypass the memory cache.
        if (imageUrl.isBlank()) Timber.w("loadBitmapAsync called with an invalid imageUrl: $imageUrl")
            .run { onFailure(ImageLoaderException("loadBitmapAsync called with an invalid imageUrl: $imageUrl")) }
        else
            createGlideRequest(context, imageUrl, skipMemoryCache = true)
                .listener(BitmapRequestListenerBase(onSuccess, onFailure))
                .submit()
    }

    override fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        callback: ImageLoader.BitmapCallback
    ) {
        // Adapts the interface callback; the Throwable is dropped because onError takes no
        // argument.
        loadBitmapAsync(context, imageUrl, { bitmap: Bitmap -> callback.onSuccess(bitmap) }, { callback.onError() })
    }

    override fun loadInto(
        image: Image,
        imageView: ImageView
    ): ImageLoader.ImageRequest? =
        loadInto(image, imageView, {}, {})

    /**
     * A blank URL makes ifBlank yield null, so the method returns null without calling either
     * callback. The return inside the inline let exits loadInto itself. Image width and height go
     * to the URI transformer, and clearOnDetach lets Glide clear the request when the view
     * detaches.
     */
    override fun loadInto(
        image: Image,
        imageView: ImageView,
        placeholderDrawable: Drawable?,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageLoader.ImageRequest? =
        image.url.ifBlank { null }?.let { imageUrl ->

            val context = imageView.context
            if (isActivityFinishingOrDestroyed(context)) {
                Timber.e("Error trying to start an image load for a destroyed activity using Glide")
                return null
            }

            (imageView as? NCImageView)?.applyImageParams(image)

            // The caller receives this wrapper around the context and the view target as its
            // request handle.
            return GlideImageRequest(
                context,
                createGlideRequest(
                    context = context,
                    imageUrl = imageUrl,
                    transformWidth = image.width,
                    transformHeight = image.height
                )
                    .apply(RequestOptions.placeholderOf(placeholderDrawable))
                    .listener(
                        BitmapRequestListener(onSuccess, onFailure)
                    )
                    .into(imageView)
                    .clearOnDetach()
            )

        }

    /**
     * A null callback turns both lambdas into no-ops.
     */
    override fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: ImageLoader.CallBack?,
        placeholderDrawable: Drawable?
    ): ImageLoader.ImageRequest? =
        loadInto(image, imageView, placeholderDrawable, { callback?.onSuccess() }, { callback?.onFailure() })

    override fun loadInto(
        image: Image,
        imageView: ImageView,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): ImageLoader.ImageRequest? =

        loadInto(image, imageView, null, onSuccess, onFailure)

    override fun loadInto(
        image: Image,
        imageView: ImageView,
        callback: ImageLoader.CallBack?
    ): ImageLoader.ImageRequest? =
        loadInto(image, imageView, callback, null)

    /**
     * The continuation resumes exactly once, from whichever callback fires. Any failure, including
     * a blank URL or a finished activity, is reported as a generic ImageLoaderException, so the
     * original cause is not passed on.
     */
    override suspend fun obtainBitmap(context: Context, imageUrl: String): Bitmap =
        suspendCancellableCoroutine { continuation ->

            loadBitmapAsync(
                context,
                imageUrl,
                { bitmap -> continuation.resume(bitmap) },
                { continuation.resumeWithException(ImageLoaderException("Exception on obtainBitmap")) })
        }

    /**
     * Unlike obtainBitmap, this rethrows the original Throwable from prefetchImage unchanged.
     */
    override suspend fun prefetch(context: Context, imageUrl: String): Unit =
        suspendCancellableCoroutine { continuation ->

            prefetchImage(context,
                imageUrl,
                { continuation.resume(Unit) },
                { continuation.resumeWithException(it) })
        }

    override fun prefetchImage(
        context: Context,
        imageUrl: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (isActivityFinishingOrDestroyed(context)) {
            onFailure(ImageLoaderException("Error trying to start an image load for a destroyed activity using Glide"))
            return
        }

        if (imageUrl.isBlank()) Timber.w("prefetchImage called with an invalid imageUrl: $imageUrl")
            .run { onFailure(ImageLoaderException("prefetchImage called with an invalid imageUrl: $imageUrl")) }
        else {
            // The loaded bitmap is discarded. Low priority lets other requests go first, and the
            // memory cache is skipped, so only what the disk cache strategy keeps benefits later
            // loads.
            createGlideRequest(context, imageUrl, skipMemoryCache = true)
                .apply(RequestOptions.priorityOf(Priority.LOW))
                .listener(BitmapRequestListener(onSuccess, onFailure))
                .submit()
        }
    }

    override fun prefetchImage(context: Context, imageUrl: String, callback: ImageLoader.CallBack?) {
        prefetchImage(context, imageUrl, { callback?.onSuccess() }, { callback?.onFailure() })
    }

    /**
     * Width and height default to 0 and are passed to the transformer as given. The memory cache
     * is used unless a caller asks to skip it, which only loadBitmapAsync and prefetchImage do.
     */
    protected open fun createGlideRequest(
        context: Context,
        imageUrl: String,
        transformWidth: Int = 0,
        transformHeight: Int = 0,
        skipMemoryCache: Boolean = false
    ): RequestBuilder<Bitmap> =
        Glide.with(context)
            .asBitmap()
            .load(imageUriTransformer.transform(imageUrl, transformWidth, transformHeight))
            .apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy))
            .apply(RequestOptions.skipMemoryCacheOf(skipMemoryCache))
}
