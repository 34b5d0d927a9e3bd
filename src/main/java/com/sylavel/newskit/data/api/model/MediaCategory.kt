/*
 * Serializable, recursive media category: each one may hold its own tracks and nested
 * subcategories of the same type.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class MediaCategory : Serializable {
    lateinit var id: String
    lateinit var title: String
    var thumbnail: String? = null
    var mediaItems: List<Track>? = null
    var mediaSubcategory: List<MediaCategory>? = null

    /**
     * Shallow copy: the track and subcategory lists are the same objects as in the source, so
     * changes to one list show in both.
     */
    constructor(mediaCategory: MediaCategory) {
        id = mediaCategory.id
        title = mediaCategory.title
        thumbnail = mediaCategory.thumbnail
        mediaItems = mediaCategory.mediaItems
        mediaSubcategory = mediaCategory.mediaSubcategory
    }

    constructor()
}
