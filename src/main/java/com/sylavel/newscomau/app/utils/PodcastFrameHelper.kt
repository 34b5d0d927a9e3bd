/*
 * Drives an activity's podcast player view through an optional TausAudioFrameListener, using the
 * stored last-played media to decide whether the player should show. Every call to the listener is
 * skipped while none is attached, so attachAudioFrameListener must run before the other methods
 * have any effect.
 */
package com.sylavel.newscomau.app.utils

import androidx.appcompat.app.AppCompatActivity

import com.news.screens.ui.misc.PersistedScreenFragment
import com.sylavel.newscomau.app.AudioServicesApp
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

import javax.inject.Inject

class PodcastFrameHelper(
    val activity: AppCompatActivity
) {
    @Inject
    lateinit var sharedPreferencesManager: PodcastSharePreferenceManager

    private var audioFrameListener: TausAudioFrameListener? = null

    /**
     * Injection needs the application to be an AudioServicesApp; with any other application class
     * this cast throws.
     */
    init {
        (activity.applicationContext as AudioServicesApp).meAudioSubComponent.inject(this)
    }

    fun attachAudioFrameListener(listener: TausAudioFrameListener?) {
        this.audioFrameListener = listener
    }

    fun syncPlayer() {
        val lastMediaPlayed = sharedPreferencesManager.getLastPlayedMedia()
        if (lastMediaPlayed != null) {
            audioFrameListener?.updatePlayerView(lastMediaPlayed)
            audioFrameListener?.showPlayerView(true)
        }
    }

    fun loadTheater() {
        val lastPlayedMedia = sharedPreferencesManager.getLastPlayedMedia()
        if (lastPlayedMedia == null) {
            hidePodcastPlayer()
        }
    }

    fun showPodcastPlayer() {
        audioFrameListener?.showPlayerView(true)
    }

    fun hidePodcastPlayer() {
        audioFrameListener?.showPlayerView(false)
    }

    fun applyMediaToPlayer(media: MEMedia, playerState: PlayerState) {
        val fragment = activity
                .supportFragmentManager
                .findFragmentByTag(PersistedScreenFragment.TAG)

        // A missing fragment also fails this check, so the episode is passed on only while the
        // persisted screen fragment is present.
        if (fragment !is PersistedScreenFragment) {
            return
        }

        audioFrameListener?.attacheEpisode(media, playerState)
    }
}
