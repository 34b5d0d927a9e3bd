/*
 * Click action for an HTML entry's read-more control.
 */
package selritia.ui

import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.UIModel
import app.flags.SelriTiaViewModel

class ReadMoreToggleAction(
    private val model: UIModel,
    private val viewModel: SelriTiaViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // It forwards the entry's groupId and current showAll flag. After the cast, model is
        // smart-cast, so showAll needs no second cast.
        dispatchIndexedEvent(
            viewModel,
            (model as SelriTiaEntryHtmlUiModel).groupId,
            model.showAll,
        )
    }
}
