package com.news.screens.ui.tools

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.RequestManager
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import timber.log.Timber

/**
 * Makes the decoders of a subsampling image view that load their image through Glide, so that the
 * image comes from Glide's caches when it is there.
 */
class GlideDecoderFactory(
    private val tag: String,
    private val requestManager: RequestManager
) : DecoderFactory<ImageDecoder> {
    override fun make(): ImageDecoder = ImageDecoder { _: Context, uri: Uri ->
        Timber.tag(tag).d("Decoding %s", uri)
        val bitmap: Bitmap = requestManager.asBitmap().load(uri).submit().get()
        bitmap
    }
}
