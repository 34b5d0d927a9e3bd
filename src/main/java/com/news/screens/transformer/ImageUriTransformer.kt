package com.news.screens.transformer

import android.net.Uri

/**
 * Turns an image URL into the Uri to load. This one loads the URL as given, whatever the size; an
 * app overrides [transform] to ask its image server for a resized copy.
 */
open class ImageUriTransformer {
    @JvmOverloads
    open fun transform(uri: String, width: Int = 0, height: Int = 0): Uri? = Uri.parse(uri)
}
