/*
 * Controls a podcast player view through a TausAudioFrameListener and uses the last played media
 * stored by PodcastSharePreferenceManager to decide whether the player shows. The constructor
 * injects that manager from the app's audio subcomponent, so the application must be an
 * AudioServicesApp or the cast throws. Every view call goes through the listener, so nothing
 * visible happens until attachAudioFrameListener sets a non-null one.
 */
package com.sylavel.newscomau.app.helpers

import androidx.appcompat.app.AppCompatActivity

import com.news.screens.ui.misc.PersistedScreenFragment
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newscomau.app.utils.TausAudioFrameListener

import javax.inject.Inject

class PodcastFrameHelper(val activity: AppCompatActivity) {

    @Inject lateinit var sharedPreferencesManager: PodcastSharePreferenceManager
    private var audioFrameListener: TausAudioFrameListener? = null

    init {
        (activity.applicationContext as AudioServicesApp).getMeAudioSubComponent().inject(this)
    }

    fun attachAudioFrameListener(listener: TausAudioFrameListener?) {
        audioFrameListener = listener
    }

    fun syncPlayer() {
        // With no stored media the view is left as it is; otherwise it is filled with that media,
        // then shown.
        sharedPreferencesManager.getLastPlayedMedia()?.let { lastMedia ->
            audioFrameListener?.updatePlayerView(lastMedia)
            audioFrameListener?.showPlayerView(true)
        }
    }


    /**
     *  Hides the player when no media has been played yet
     */
    fun loadTheater() {
        // The empty block yields Unit, so hidePodcastPlayer runs only when getLastPlayedMedia
        // returns null; stored media leaves the view unchanged.
        sharedPreferencesManager.getLastPlayedMedia()?.let {

        } ?: hidePodcastPlayer()
    }

    fun showPodcastPlayer() {
        audioFrameListener?.showPlayerView(true)
    }

    fun hidePodcastPlayer() {
        audioFrameListener?.showPlayerView(false)

    }

    /**
     * Attach the media to the player
     *
     * @param media:    [MEMedia]
     */
    fun applyMediaToPlayer(media: MEMedia, playerState: PlayerState) {
        // Only inject audio when user is on screen frame.
        activity.supportFragmentManager.findFragmentByTag(PersistedScreenFragment.TAG)?.let {
            // A missing fragment, or one of another type under that tag, means nothing is
            // attached.
            if (it is PersistedScreenFragment) {
                audioFrameListener?.attacheEpisode(media, playerState)
            }
        }
    }

}
