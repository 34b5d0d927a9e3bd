/*
 * Settings for a GIF frame: an optional caption and image plus autoplay and looping switches, with
 * a copy constructor and value-based equals and hashCode over all four on top of the parent's
 * fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class GifFrameParams : FrameParams {
    var caption: Text? = null
    var image: Image? = null

    /**
     * Gson reads and writes this under the key autoplay rather than the property name; it stays
     * false when the key is absent.
     */
    @SerializedName("autoplay")
    var isAutoPlay: Boolean = false

    /**
     * Mapped to the JSON key looping in the same way, also false unless set.
     */
    @SerializedName("looping")
    var isLooping: Boolean = false

    constructor() : super()

    constructor(from: GifFrameParams) : super(from) {
        caption = from.caption?.let { Text(it) }
        image = from.image?.let { Image(it) }
        isAutoPlay = from.isAutoPlay
        isLooping = from.isLooping
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GifFrameParams) return false
        if (!super.equals(other)) return false

        if (caption != other.caption) return false
        if (image != other.image) return false
        if (isAutoPlay != other.isAutoPlay) return false
        if (isLooping != other.isLooping) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(caption, image, isAutoPlay, isLooping)
    }
}
