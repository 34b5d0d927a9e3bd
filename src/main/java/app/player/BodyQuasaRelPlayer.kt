/*
 * Shows a player view taken from a shared cache inside a Compose layout. The cached view can
 * outlive this composition, so it is detached from any old parent before insertion and tagged with
 * a per-composition token. On release only the current owner removes it, so a newer composition
 * that took the same view is not disturbed.
 */
package app.player

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.quasarel.QuasaRelPlayerCache
import com.sylavel.quasarel.R
import com.sylavel.quasarel.ui.QuasaRelPlayerView
import util.ContextUtils

@Composable
fun BodyQuasaRelPlayer(
    playerId: Int?,
    voice: String?,
    url: String?,
    speed: Float,
    alignment: Alignment,
    padding: PaddingValues,
    playerCache: QuasaRelPlayerCache = viewModel(),
    visible: Boolean = false,
) {
    // When hidden, nothing is composed, so no player is fetched and any earlier AndroidView here
    // is released.
    if (!visible) return

    val context = LocalContext.current
    // The url is passed as the cache key, so repeated calls with the same url can return the same
    // view.
    val playerView = playerCache.getOrCreatePlayer(
        activity = ContextUtils.resolveContext(context),
        key = url,
        playerId = playerId,
        token = voice,
        size = speed
    )
    // Object unique to this composition; remember keeps it stable across recompositions so
    // ownership checks compare by reference.
    val ownerToken = remember { Any() }

    // Apply padding and alignment to a container, not directly to the view
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(padding),
        contentAlignment = alignment
    ) {
        // factory runs once per key, so keying on the view recreates the AndroidView when the
        // cache returns a different view.
        key(playerView) {
        AndroidView(
            factory = {
                // Ensure the view has no parent before reusing it from the cache
                detachPlayerView(playerView)
                playerView.setTag(R.id.bw_player_owner_token, ownerToken)
                playerView
            },
            onRelease = { view ->
                // Only detach if this composition still owns the shared view
                if (view.getTag(R.id.bw_player_owner_token) === ownerToken) {
                    // Clearing the tag marks the view as unowned before it leaves its parent.
                    view.setTag(R.id.bw_player_owner_token, null)
                    detachPlayerView(view)
                }
            },
        )
        }
    }
}

/**
 * A View can have only one parent; a view whose parent is not a ViewGroup is left as is.
 */
fun detachPlayerView(view: QuasaRelPlayerView) {
    (view.parent as? ViewGroup)?.removeView(view)
}
