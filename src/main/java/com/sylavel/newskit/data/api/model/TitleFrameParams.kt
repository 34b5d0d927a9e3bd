/*
 * Holds the optional title text, image and display mode for a title frame, and any of the three
 * may be null. The copy constructor rebuilds title and image through their own copy constructors
 * but shares the mode value. Equality and hashing extend the base FrameParams with these three
 * fields.
 */
package com.sylavel.newskit.data.api.model

import android.annotation.SuppressLint
import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.frame.TitleFrame

import java.util.Objects

open class TitleFrameParams : FrameParams, ImagesOwner {

    var title: Text? = null
    var image: Image? = null
    var mode: TitleFrame.Mode? = null

    @SuppressLint("VisibleForTests")
    constructor()

    @SuppressLint("VisibleForTests")
    constructor(from: TitleFrameParams) : super(from) {
        title = from.title?.let { Text(it) }
        image = from.image?.let { Image(it) }
        mode = from.mode
    }

    /**
     * With an image, the list holds its single URL; without one, it is empty rather than null.
     */
    override val imageUrls: List<String> get() = image?.let { listOf(it.url) }.orEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleFrameParams) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(title, image, mode)
        return result
    }

}
