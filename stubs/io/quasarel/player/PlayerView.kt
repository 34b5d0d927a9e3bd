// Stand-in for the audio-article player SDK's player view (the SDK is not served by any registry; its
// player is a hosted web player, not rebuilt here): it keeps the settings it is loaded with, takes the
// playback state, rate and position the app sets, and reports each change to its listeners with the
// settings after it. It fetches and plays no audio.
package io.quasarel.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val listeners = mutableListOf<EventListener>()

    var settings = PlayerSettings()
        private set

    /** Adds a listener of player events. */
    fun addEventListener(listener: EventListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    /** Loads the player with these settings. */
    fun load(playerSettings: PlayerSettings) = update("SettingsLoaded") { playerSettings }

    fun setPlaybackState(state: String) = update("PlaybackStateChanged") { it.copy(playbackState = state) }

    fun setPlaybackRate(rate: Float) = update("PlaybackRateChanged") { it.copy(playbackRate = rate) }

    fun setCurrentTime(time: Float) = update("CurrentTimeChanged") { it.copy(currentTime = time) }

    private fun update(type: String, change: (PlayerSettings) -> PlayerSettings) {
        settings = change(settings)
        val event = PlayerEvent(type)
        listeners.toList().forEach { it.onEvent(event, settings) }
    }
}
