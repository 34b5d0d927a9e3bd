package app.comments5

import androidx.compose.runtime.toMutableStateList
import com.sylavel.coraltalk.model.CommentsPage

class OnNextPageHandler(
    private val viewModel: CommentsViewModel
) : (CommentsPage?, Any?) -> Unit {

    override fun invoke(page: CommentsPage?, error: Any?) {

        // On a null page the list is kept, the loading flags are cleared and the error is shown.
        if (page != null) {
            viewModel.setCommentsPage(page)

            // New comments go after those already loaded.
            viewModel.commentsList.addAll(page.comments.toMutableStateList())

            viewModel.setState(ApplyAppendedPageReducer(viewModel))
        } else {
            viewModel.setState { copy(isLoading = false, nestedLoading = false, errorMessage = error?.toString() ?: "Unknown error") }
        }
    }
}
