/*
 * A ViewModel that keeps player views in an LruCache sized 10, keyed by a nullable string, so the
 * same key returns the same view across calls. getOrCreatePlayer returns the cached view or
 * creates, configures and stores a new one. releaseAll pauses every cached player, and onCleared
 * removes them all when the ViewModel is discarded.
 */
package app.quasarel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.sylavel.quasarel.ui.QuasaRelPlayerView
import io.quasarel.player.PlayerSettings
import util.LruCache

class QuasaRelPlayerCache : ViewModel() {

    private val players = LruCache<String?, QuasaRelPlayerView>(10)

    private fun clearPlayers() {
        // The keys are copied into a set first, so removing entries does not alter the collection
        // being iterated.
        val keys = players.keys.toSet()
        synchronized(players) {
            keys.forEach { players.remove(it) }
        }
    }

    fun getOrCreatePlayer(
        activity: Context,
        key: String?,
        playerId: Int?,
        token: String?,
        size: Float
    ): QuasaRelPlayerView {
        val playerView =
            players[key]?.apply { applyDesignTokens() } ?: QuasaRelPlayerView(activity, size).apply {
                updatePlayerSettings(
                    PlayerSettings(
                        playerId = playerId,
                        projectId = token,
                        source = token,
                    )
                )
                players.put(key, this)
            }

        return playerView
    }

    fun releaseAll() {
        synchronized(players) {
            players.values.forEach { player ->
                player.pausePlayer()
            }
        }
    }

    override fun onCleared() {
        clearPlayers()
        super.onCleared()
    }
}
