/*
 * Sealed commands that prepare or change, pause, or release a body video player, each aimed at one
 * player by its string key.
 */
package app.home.blocks2

import com.sylavel.taldatia.common.viewmodel.UiStateMarker

sealed class BodyPlayerAction : UiStateMarker {
    data class PrepareOrChangeBodyMediaItem(
        val videoUri: String,
        val key: String
    ) : BodyPlayerAction()

    data class PauseBodyPlayer(val key: String) : BodyPlayerAction()

    data class ReleaseBodyPlayer(val key: String) : BodyPlayerAction()
}
