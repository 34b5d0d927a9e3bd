package app.comments5

import androidx.compose.runtime.toMutableStateList
import com.sylavel.coraltalk.model.CommentsPage

class OnNextPageHandler(
    private val viewModel: CommentsViewModel
) : (CommentsPage?, Any?) -> Unit {

    override fun invoke(page: CommentsPage?, error: Any?) {

        // On a null page neither the list nor the state changes.
        if (page != null) {
            viewModel.setCommentsPage(page)

            // New comments go after those already loaded.
            viewModel.commentsList.addAll(page.comments.toMutableStateList())

            viewModel.setState(ApplyAppendedPageReducer(viewModel))
        }
    }
}
