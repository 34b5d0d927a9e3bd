/*
 * Models a gallery item as content: a title, creation and update times kept as strings, a
 * thumbnail, text labels and an ordered list of GalleryEntry photos, each with an image, url,
 * caption and credit. Both the outer class and GalleryEntry have copy constructors and value-based
 * equals and hashCode, so a copy compares equal to its source. The class is marked deprecated in
 * favour of ImageGalleryFrame.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.ContentEntry
import java.io.Serializable
import java.util.Objects

/**
 * @deprecated
 * Please look at ImageGalleryFrame's implementation for this class.
 */
@Deprecated(message = "Please look at ImageGalleryFrame's implementation for this class.")
open class GalleryContentEntry : ContentEntry {
    var title: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var thumbnail: Image? = null
    var labels: List<String>? = null

    var entries: List<GalleryEntry>? = null

    constructor() : super()

    constructor(from: GalleryContentEntry) : super(from) {
        title = from.title
        createdAt = from.createdAt
        updatedAt = from.updatedAt
        thumbnail = from.thumbnail?.let { Image(it) }
        // toList gives the copy its own lists, but the GalleryEntry elements inside are the same
        // instances as in the source, so changing a photo's fields shows through both.
        labels = from.labels?.toList()
        entries = from.entries?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryContentEntry) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (thumbnail != other.thumbnail) return false
        if (labels != other.labels) return false
        // List equality goes element by element in order, so the same photos in a different order
        // make two entries unequal.
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(title, createdAt, updatedAt, thumbnail, labels, entries)
    }

    open class GalleryEntry : Serializable {
        var image: Image? = null
        var url: String? = null
        var caption: String? = null
        var credit: String? = null

        constructor()
        constructor(from: GalleryEntry) {
            image = from.image?.let { Image(it) }
            url = from.url
            caption = from.caption
            credit = from.credit
        }

        /**
         * Compares only the four own fields, since GalleryEntry extends no class with state of its
         * own to check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryEntry) return false

            if (image != other.image) return false
            if (url != other.url) return false
            if (caption != other.caption) return false
            if (credit != other.credit) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(image, url, caption, credit)
        }
    }
}
