/*
 * Sealed commands for a body media player, each tagged with a key; only preparing also needs a URI
 * and a Context.
 */
package app.article

import android.content.Context
import com.sylavel.taldatia.common.viewmodel.UiStateMarker

sealed class BodyPlayerAction : UiStateMarker {
    data class PrepareOrChangeBodyMediaItem(val videoUri: String, val context: Context, val key: String) : BodyPlayerAction()
    data class PauseBodyPlayer(val key: String) : BodyPlayerAction()
    data class ReleaseBodyPlayer(val key: String) : BodyPlayerAction()
}
