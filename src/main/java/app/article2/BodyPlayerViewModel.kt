/*
 * Keeps one looping, muted ExoPlayer per string key, so each video in an article body plays
 * through its own player. Actions from the MVI base class reach handleBodyEvent, which creates or
 * reuses, pauses, or releases the player for the event's key. The key-to-player map lives in an
 * immutable snapshot inside bodyPlayersState, and every change publishes a fresh copy so
 * collectors of bodyPlayers see it. onCleared releases every player the view model still holds.
 */
package app.article2

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.article.BodyPlayerAction
import app.article.UiState
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BodyPlayerViewModel : MviViewModel<UiState, BodyPlayerAction, UiEventMarker>() {
    private val playerState = MutableStateFlow<ExoPlayer?>(value = null)
    private val player: StateFlow<ExoPlayer?> = playerState
    private var currentPlayerUrl: String? = null
    private val bodyPlayersState = MutableStateFlow<Map<String, ExoPlayer?>>(value = emptyMap())
    /**
     * Read-only view of the key-to-player map, for UI code that finds the player for its own key.
     */
    val bodyPlayers: StateFlow<Map<String, ExoPlayer?>> = bodyPlayersState

    override fun createInitialState(): UiState = UiState()

    override fun handleEvent(event: BodyPlayerAction) = handleBodyEvent(event)

    private fun handleBodyEvent(event: BodyPlayerAction) {
        when (event) {
            is BodyPlayerAction.PrepareOrChangeBodyMediaItem -> {
                startBodyPlayback(
                    context = event.context,
                    videoUri = event.videoUri,
                    key = event.key
                )
            }

            is BodyPlayerAction.ReleaseBodyPlayer -> {
                releaseBodyPlayer(key = event.key)
            }
            is BodyPlayerAction.PauseBodyPlayer -> {
                pauseBodyPlayer(key = event.key)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        // Each player is released before the map is emptied, so no native decoder outlives the
        // view model.
        bodyPlayersState.value.forEach { (_, bodyPlayer) -> bodyPlayer?.release() }
        bodyPlayersState.value = emptyMap()
    }

    /**
     * Running this again for a key that already has a player reuses that player, and setMediaItem
     * replaces what it was playing.
     */
    private fun startBodyPlayback(context: Context, videoUri: String, key: String) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        viewModelScope.launch {
            val player = initializeBodyPlayer(context, key)
            val mediaItem = MediaItem.fromUri(videoUri)
            // Passing false means this player does not request or react to audio focus.
            player.setAudioAttributes(audioAttributes, false)
            player.setMediaItem(mediaItem)
            player.prepare()
            // Volume is set to zero and repeat mode loops the item, so the video plays silently
            // and endlessly once it is ready.
            player.volume = 0f
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    private fun releaseBodyPlayer(key: String) {
        val players = bodyPlayersState.value.toMutableMap()
        // An unknown key does nothing and publishes no new map.
        players[key]?.let { player ->
            player.release()
            players.remove(key)
            // A new map is published because changing the old snapshot in place would not reach
            // StateFlow collectors.
            bodyPlayersState.value = players
        }
    }

    private fun initializeBodyPlayer(context: Context, key: String): ExoPlayer {
        val players = bodyPlayersState.value.toMutableMap()
        // Reuses the player stored for the key. Otherwise it builds one, adds it to a copy of the
        // map and publishes that copy before returning.
        val thePlayer =
            players[key] ?: ExoPlayer.Builder(context)
                .build().apply {
                    players[key] = this
                    bodyPlayersState.value = players
                }
        return thePlayer
    }

    private fun pauseBodyPlayer(key: String) {
        // Only pauses. The player stays in the map and keeps its media item, so a later prepare
        // action can resume it.
        val currentPlayer = bodyPlayersState.value.toMutableMap()[key]
        currentPlayer?.pause()
    }

    private fun releasePlayer() {
        playerState.value?.let { current ->
            current.release()
            playerState.value = null
            currentPlayerUrl = null
        }
    }
}
