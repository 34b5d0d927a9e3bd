/*
 * Describes a gallery frame as an optional thumbnail, a caption and an ordered list of entries,
 * each with its own image, caption string and accessibility items. Equality and hashing combine
 * the base FrameParams result with these fields, and imageUrls gathers the gallery's image URLs
 * for ImagesOwner.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class ImageGalleryFrameParams : FrameParams, ImagesOwner {
    var thumbnail: Image? = null
    var caption: Text? = null
    var entries: List<GalleryEntry>? = null

    constructor() : super()
    constructor(from: ImageGalleryFrameParams) : super(from) {
        thumbnail = from.thumbnail?.let { Image(it) }
        caption = from.caption?.let { Text(it) }
        // toList makes a new list, but the GalleryEntry objects in it are the same instances as in
        // the source.
        entries = from.entries?.toList()
    }

    override fun equals(other: Any?) = this === other ||
            (other is ImageGalleryFrameParams &&
                    super.equals(other) &&
                    thumbnail == other.thumbnail &&
                    caption == other.caption &&
                    entries == other.entries)

    override fun hashCode() = 31 * super.hashCode() + Objects.hash(thumbnail, caption, entries)

    /**
     * The thumbnail URL comes first, then entry URLs in order, skipping entries without an image;
     * e.g. thumbnail t and entries a, none, b give [t, a, b].
     */
    override val imageUrls: List<String> get() = (thumbnail?.let { listOf(it.url) } ?: emptyList()) +
            (entries?.mapNotNull { it.image?.url } ?: emptyList())

    open class GalleryEntry : Serializable, Verifiable {
        var image: Image? = null
        var caption: String? = null
        var accessibilityConfig: List<AccessibilityItem>? = null
        constructor()
        constructor(from: GalleryEntry) {
            image = from.image?.let { Image(it) }
            caption = from.caption
            // The accessibility list is shared with the source, not copied.
            accessibilityConfig = from.accessibilityConfig
        }

        override fun equals(other: Any?) = this === other ||
                (other is GalleryEntry &&
                        image == other.image &&
                        caption == other.caption &&
                        accessibilityConfig == other.accessibilityConfig)

        override fun hashCode() = Objects.hash(image, caption, accessibilityConfig)
    }
}
