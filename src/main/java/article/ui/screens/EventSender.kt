/*
 * Forwards each body player action straight to the view model's setEvent, exposing that as a
 * function type.
 */
package article.ui.screens

import app.article.BodyPlayerAction
import app.article2.BodyPlayerViewModel

class EventSender(
    private val viewModel: BodyPlayerViewModel,
) : (BodyPlayerAction) -> Unit {

    override fun invoke(event: BodyPlayerAction) = sendEvent(event)

    fun sendEvent(event: BodyPlayerAction) {
        viewModel.setEvent(event)
    }
}
