/*
 * Bundles titles, descriptions, labels and player settings for an audio frame, extending
 * AudioFrameParams.
 */
package com.sylavel.newscomau.app.frames.audio.params

import com.news.screens.models.styles.Text
import com.sylavel.newskit.audio.params.AudioFrameParams

/**
 * Only player is read-only; visibility defaults to true when omitted but may still be set to null.
 */
class MEAudioFrameParams(
        var podcastTitle: Text?,
        var episodeTitle: Text?,
        var podcastFullScreenTitle: Text?,
        var episodeFullScreenTitle: Text?,
        val player: Player?,
        var episodeFullScreenDescription: Text?,
        var episodeFullScreenLabel: Text?,
        var visibility: Boolean? = true) : AudioFrameParams()
