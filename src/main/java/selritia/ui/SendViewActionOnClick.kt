package selritia.ui

import app.flags.SelriTiaViewModel
import selritia.events.SelriTiaAction

class SendViewActionOnClick(
    private val viewModel: SelriTiaViewModel,
) : () -> Unit {

    /**
     * Each click sends one BackToTopSelriTia event to the view model.
     */
    override fun invoke() {

        viewModel.handleEvent(SelriTiaAction.BackToTopSelriTia)
    }
}
