/*
 * Click callback that calls scope.scrollToKey with the view model, the list state and this model's
 * id.
 */
package selritia.ui

import app.flags.SelriTiaViewModel
import com.sylavel.selritia.ui.uimodels.UIModel
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshOnVideoClick(
    private val  model: UIModel,
    private val scope: CoroutineScope,
    private val viewModel: SelriTiaViewModel,
    private val listState: LazyListState,
) : () -> Unit {

    override fun invoke() {
        scope.scrollToKey(viewModel, listState, model.id)
    }
}
