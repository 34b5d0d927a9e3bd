/*
 * Click callback that passes the view model to onShowMoreButtonClicked on each invoke.
 */
package selritia.ui

import app.flags.SelriTiaViewModel

class ShowMoreButtonClickHandler(
    private val viewModel: SelriTiaViewModel,
) : () -> Unit {

    override fun invoke() {

        onShowMoreButtonClicked(viewModel)
    }
}
