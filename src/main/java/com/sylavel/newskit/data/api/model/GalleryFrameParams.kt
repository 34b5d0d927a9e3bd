/*
 * Frame settings for the deprecated gallery frame: text styles for date, title, photo badge and a
 * deprecated label, a thumbnail, labels, the GalleryEntry photos, a GalleryFrame style and a
 * divider configuration. As an ImagesOwner it reports the image URLs it needs; the copy
 * constructor, equals and hashCode cover every own field on top of the parent's.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.frame.GalleryFrame
import java.util.Objects

/**
 * @deprecated
 * Please use ImageGalleryFrame
 */
@Deprecated(message = "Please use ImageGalleryFrame")
open class GalleryFrameParams : FrameParams, ImagesOwner {
    @Deprecated("")
    var label: Text? = null
    var date: Text? = null
    var title: Text? = null
    var photosBadge: Text? = null
    var thumbnail: Image? = null
    var labels: List<String>? = null

    var entries: List<GalleryContentEntry.GalleryEntry>? = null
    var style: GalleryFrame.GalleryStyle? = null
    var dividerConfiguration: DividerConfiguration? = null

    constructor() : super()

    constructor(from: GalleryFrameParams) : super(from) {
        date = from.date?.let { Text(it) }
        title = from.title?.let { Text(it) }
        photosBadge = from.photosBadge?.let { Text(it) }
        label = from.label?.let { Text(it) }
        thumbnail = from.thumbnail?.let { Image(it) }
        labels = from.labels?.toList()
        // A new list holding the same GalleryEntry objects as the source; style below is also
        // shared by reference, while the other nested objects are rebuilt.
        entries = from.entries?.toList()
        style = from.style
        dividerConfiguration = from.dividerConfiguration?.let { DividerConfiguration(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryFrameParams) return false
        if (!super.equals(other)) return false

        if (date != other.date) return false
        if (title != other.title) return false
        if (photosBadge != other.photosBadge) return false
        if (label != other.label) return false
        if (thumbnail != other.thumbnail) return false
        if (labels != other.labels) return false
        if (entries != other.entries) return false
        if (style != other.style) return false
        if (dividerConfiguration != other.dividerConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(date, title, photosBadge, label, thumbnail, labels, entries, style, dividerConfiguration)
    }

    /**
     * Puts the thumbnail URL first, then each entry's image URL in list order, dropping entries
     * with no image: a thumbnail at a and entries with images b, none and c give a, b, c, and with
     * neither thumbnail nor entries the list is empty.
     */
    override val imageUrls: List<String> get() {
        return (thumbnail?.let { listOf(it.url) } ?: emptyList()) +
                (entries?.mapNotNull { it.image?.url } ?: emptyList())
    }
}
