/*
 * Configures a video frame with an optional source URL, thumbnail image and description, plus
 * inline and autoplay flags that default to false. The copy constructor rebuilds the thumbnail and
 * description through their own copy constructors. Equality and hashing combine every field with
 * the base FrameParams.
 */
package com.sylavel.newskit.data.api.model

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class VideoFrameParams : FrameParams {

    var url: String? = null
    var thumbnail: Image? = null
    var description: Text? = null
    /**
     * Gson reads and writes these flags under the JSON keys inline and autoplay instead of the
     * Kotlin property names.
     */
    @SerializedName("inline")
    var isInline: Boolean = false
    @SerializedName("autoplay")
    var isAutoPlay: Boolean = false

    @SuppressLint("VisibleForTests")
    constructor()

    @SuppressLint("VisibleForTests")
    constructor(from: VideoFrameParams) : super(from) {
        url = from.url
        // A null thumbnail or description stays null in the copy instead of being rebuilt.
        thumbnail = from.thumbnail?.let { Image(it) }
        description = from.description?.let { Text(it) }
        isInline = from.isInline
        isAutoPlay = from.isAutoPlay

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (description != other.description) return false
        if (isInline != other.isInline) return false
        if (isAutoPlay != other.isAutoPlay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(url, thumbnail, description, isInline, isAutoPlay)
        return result
    }
}
