/*
 * Holds the caption, credit and image for an image frame on top of the FrameParams base, and
 * reports the image URL through ImagesOwner.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class ImageFrameParams : FrameParams, ImagesOwner {
    var caption: Text? = null
    var credit: Text? = null
    var image: Image? = null

    constructor() : super()
    /**
     * After the base copy, each non-null member is rebuilt through its own copy constructor; null
     * members stay null.
     */
    constructor(from: ImageFrameParams) : super(from) {
        caption = from.caption?.let { Text(it) }
        credit = from.credit?.let { Text(it) }
        image = from.image?.let { Image(it) }
    }

    override fun equals(other: Any?) = this === other ||
            (other is ImageFrameParams &&
                    super.equals(other) &&
                    caption == other.caption &&
                    credit == other.credit &&
                    image == other.image)
    override fun hashCode() = 31 * super.hashCode() + Objects.hash(caption, credit, image)

    /**
     * Yields one URL when an image is set and an empty list otherwise.
     */
    override val imageUrls: List<String> get() = image?.let { listOf(it.url) } ?: emptyList()
}
