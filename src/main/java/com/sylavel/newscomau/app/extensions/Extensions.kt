package com.sylavel.newscomau.app.extensions

import android.view.View
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

/**
 * Prefers the local file (first of localStorageFile), else contentUrl.
 */
fun MEMedia.getMediaUrl(): String {
    return this.localStorageFile?.first ?: this.contentUrl
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden, still taking its space. */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
