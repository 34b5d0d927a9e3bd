package com.news.screens.transformer

/**
 * Turns a video URL into the one the player opens. This one plays the URL as given.
 */
open class VideoUriTransformer {
    open fun transform(url: String): String = url
}
