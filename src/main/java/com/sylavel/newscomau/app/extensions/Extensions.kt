package com.sylavel.newscomau.app.extensions

import com.sylavel.newscomau.app.frames.audio.params.MEMedia

/**
 * Prefers the local file (first of localStorageFile), else contentUrl, which may be null.
 */
fun MEMedia.getMediaUrl(): String? {
    return this.localStorageFile?.first ?: this.contentUrl
}
