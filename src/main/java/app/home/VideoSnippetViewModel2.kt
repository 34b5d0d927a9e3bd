/*
 * Keeps a keyed map of muted, looping ExoPlayer instances for video snippets and publishes it
 * through bodyPlayers. Callers pass an event name, key and optional URI to eventHandler, which
 * wraps them in a UIEvent and passes it to sendEvent. handleEvent then routes each event by key to
 * prepare, pause or release. Every change copies the map and assigns a new one, so collectors
 * receive a new value. onCleared releases the single player and all body players.
 */
package app.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.sylavel.handset.ui.states.VideoSnippetView.UIEvent
import com.sylavel.handset.ui.states.VideoSnippetView.UIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoSnippetViewModel2(val app: Application) : MviViewModel<UIState, UIEvent>() {
    private var currentVideoUri: String? = null
    private val _singleVideoSnippetPlayer = MutableStateFlow<ExoPlayer?>(null)
    private val singleVideoSnippetPlayer: StateFlow<ExoPlayer?> = _singleVideoSnippetPlayer
    private val _bodyPlayers = MutableStateFlow<Map<String, ExoPlayer>>(emptyMap())
    val bodyPlayers: StateFlow<Map<String, ExoPlayer>> = _bodyPlayers

    /**
     * Returns the existing player for the key, or builds one from app and publishes a new map that
     * contains it. The !! cannot fail, because the key is set just before.
     */
    private fun initializeBodyPlayer(context: Context, key: String) : ExoPlayer {
        val players = _bodyPlayers.value.toMutableMap()
        if (players[key] == null) {
            val bodyPlayer = ExoPlayer.Builder(app).build()
            // Body players always start muted.
            bodyPlayer.volume = 0F
            players[key] = bodyPlayer
            _bodyPlayers.value = players
        }
        return players[key]!!
    }

    /**
     * The player is released before it is removed. An unknown key does nothing.
     */
    private fun releaseBodyPlayer(key: String) {
        val players = _bodyPlayers.value.toMutableMap()
        val player = players[key]
        if (player != null) {
            player.release()
            players.remove(key)
            _bodyPlayers.value = players
        }
    }

    /**
     * Pausing keeps the player and its media item in the map. A missing key is ignored.
     */
    private fun pauseBodyPlayer(key: String) {
        val players = _bodyPlayers.value
        val player = players[key]
        player?.pause()
    }

    private fun prepareOrChangeBodyMediaItem(videoUri: String, key: String) {
        // viewModelScope runs on the main dispatcher, so players are created and configured on one
        // thread. Preparing an existing key swaps the media item on the same player.
        viewModelScope.launch {
            val player = initializeBodyPlayer(app, key)
            val mediaItem = MediaItem.fromUri(videoUri)
            player.setMediaItem(mediaItem)
            player.prepare()
            // Playback starts once the player is ready, and REPEAT_MODE_ALL loops the snippet.
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
    }
    private fun releasePlayer() {
        val player = _singleVideoSnippetPlayer.value
        if (player != null) {
            player.release()
            _singleVideoSnippetPlayer.value = null
            currentVideoUri = null
        }
    }

    override fun createInitialState() = UIState()
    /**
     * Unrecognised event names are ignored. For the prepare event, null data becomes an empty URI
     * string.
     */
    fun eventHandler(event: String, key: String, data: String?) {
        when(event) {
            "PrepareOrChangeBodyMediaItem" -> sendEvent(UIEvent.PrepareOrChangeBodyMediaItem(data ?: "", key))
            "ReleaseBodyPlayer" -> sendEvent(UIEvent.ReleaseBodyPlayer(key))
            "PauseBodyPlayer" -> sendEvent(UIEvent.PauseBodyPlayer(key))
        }
    }

    override fun handleEvent(event: UIEvent) {
        when (event) {
            is UIEvent.PrepareOrChangeBodyMediaItem -> prepareOrChangeBodyMediaItem(event.videoUri, event.key)
            is UIEvent.ReleaseBodyPlayer -> releaseBodyPlayer(event.key)
            is UIEvent.PauseBodyPlayer -> pauseBodyPlayer(event.key)
        }
    }

    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        // Every body player is released and the map is emptied, so collectors no longer see
        // released players.
        _bodyPlayers.value.forEach { it.value.release() }
        _bodyPlayers.value = emptyMap()
    }
}
