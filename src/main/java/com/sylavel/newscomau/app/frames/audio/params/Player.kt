/*
 * Describes how the audio player looks: control and close images, progress tint hex strings,
 * full-screen artwork and duration text.
 */
package com.sylavel.newscomau.app.frames.audio.params

import com.news.screens.models.Image
import com.news.screens.models.styles.Text

import java.io.Serializable

/**
 * Serializable, so it can go into a Bundle; only duration is mutable.
 */
data class Player(
        val rewindControlImage: Image?,
        val forwardControlImage: Image?,
        val showProgressTintColorHex: String?,
        val showUnPlayedProgressTintColorHex: String?,
        val fullScreenThumbnail: Image?,
        val fullScreenBackgroundImageUrl: String?,
        val closeButtonImage: Image?,
        var duration: Text?) : Serializable
