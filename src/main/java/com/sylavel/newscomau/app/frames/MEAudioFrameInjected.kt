/*
 * Holds dependencies for the audio frame, filled through @Inject fields; reading any field before
 * injection throws UninitializedPropertyAccessException.
 */
package com.sylavel.newscomau.app.frames

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import javax.inject.Inject

class MEAudioFrameInjected {
    @Inject
    lateinit var mediaBrowserHelper: MediaBrowserHelper

    @Inject
    lateinit var mediaModelTransform: MediaModelTransform

    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

}
