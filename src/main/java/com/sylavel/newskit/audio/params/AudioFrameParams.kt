/*
 * Holds the settings for an audio player frame: the media item, an optional title, description and
 * thumbnail, and colour and size options for the progress track and the control bar. Each colour
 * is a pair: a string marked @ColorString and a separate ID string. Both are stored side by side,
 * and neither is resolved here. The copy constructor starts from the superclass copy and then
 * duplicates every field declared here. equals and hashCode cover the superclass state plus all of
 * these fields, so a fresh copy compares equal to its source.
 */
package com.sylavel.newskit.audio.params

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.sylavel.newskit.data.api.model.Media
import java.util.Objects

open class AudioFrameParams : FrameParams {
    /**
     * This constructor leaves media unassigned, so it must be set before equals, hashCode or the
     * copy constructor read it, or the lateinit access throws.
     */
    constructor()

    /**
     * A field added to this class must also be added here and to equals and hashCode, or copies
     * and comparisons will miss it.
     */
    constructor(from: AudioFrameParams) : super(from) {
        title = from.title
        description = from.description
        // Media and Image are rebuilt through their own copy constructors instead of being shared
        // by reference with the source object.
        media = Media(from.media)
        // A null thumbnail stays null in the copy.
        thumbnail = from.thumbnail?.let { Image(it) }
        trackProgressColor = from.trackProgressColor
        trackProgressColorID = from.trackProgressColorID
        trackBackgroundColor = from.trackBackgroundColor
        trackBackgroundColorID = from.trackBackgroundColorID
        trackSecondaryProgressColor = from.trackSecondaryProgressColor
        trackSecondaryProgressColorID = from.trackSecondaryProgressColorID
        progressIndicatorColor = from.progressIndicatorColor
        progressIndicatorColorID = from.progressIndicatorColorID
        progressBarHeight = from.progressBarHeight
        controlsBackground = from.controlsBackground
        controlsBackgroundID = from.controlsBackgroundID
        controlsIconColor = from.controlsIconColor
        controlsIconColorID = from.controlsIconColorID
    }

    /**
     * There is no default value, so reading media before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var media: Media

    var title: String? = null

    var description: String? = null

    var thumbnail: Image? = null

    @ColorString
    var trackProgressColor: String? = null

    var trackProgressColorID: String? = null

    @ColorString
    var trackBackgroundColor: String? = null

    var trackBackgroundColorID: String? = null

    @ColorString
    var trackSecondaryProgressColor: String? = null

    var trackSecondaryProgressColorID: String? = null

    @ColorString
    var progressIndicatorColor: String? = null

    var progressIndicatorColorID: String? = null

    var progressBarHeight: Int = 0

    @ColorString
    var controlsBackground: String? = null

    var controlsBackgroundID: String? = null

    @ColorString
    var controlsIconColor: String? = null

    var controlsIconColorID: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioFrameParams) return false
        // The superclass check runs first, so FrameParams state must match before any field here
        // is compared. The method returns false at the first difference.
        if (!super.equals(other)) return false

        if (media != other.media) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (trackProgressColor != other.trackProgressColor) return false
        if (trackProgressColorID != other.trackProgressColorID) return false
        if (trackBackgroundColor != other.trackBackgroundColor) return false
        if (trackBackgroundColorID != other.trackBackgroundColorID) return false
        if (trackSecondaryProgressColor != other.trackSecondaryProgressColor) return false
        if (trackSecondaryProgressColorID != other.trackSecondaryProgressColorID) return false
        if (progressIndicatorColor != other.progressIndicatorColor) return false
        if (progressIndicatorColorID != other.progressIndicatorColorID) return false
        if (progressBarHeight != other.progressBarHeight) return false
        if (controlsBackground != other.controlsBackground) return false
        if (controlsBackgroundID != other.controlsBackgroundID) return false
        if (controlsIconColor != other.controlsIconColor) return false
        if (controlsIconColorID != other.controlsIconColorID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Objects.hash folds the same fields that equals compares into one value. That value is
        // mixed with the superclass hash using 31, so objects that are equal also hash equally.
        result = 31 * result + Objects.hash(media, title, description, thumbnail, trackProgressColor, trackProgressColorID, trackBackgroundColor, trackBackgroundColorID, trackSecondaryProgressColor, trackSecondaryProgressColorID, progressIndicatorColor, progressIndicatorColorID, progressBarHeight, controlsBackground, controlsBackgroundID, controlsIconColor, controlsIconColorID)
        return result
    }
}
