/*
 * Integer download-state codes for a media file; the marker annotation is kept only in source.
 */
package com.sylavel.newscomau.app.frames.audio.params

@Retention(AnnotationRetention.SOURCE)
annotation class MEMediaFileStatus {
    companion object {
        const val NOT_DOWNLOADED = 1
        const val DOWNLOADED = 2
        const val DOWNLOADING = 3
        const val DELETED = 4
    }
}
