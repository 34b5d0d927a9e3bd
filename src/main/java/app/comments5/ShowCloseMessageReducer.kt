package app.comments5

import android.app.Application
import comments.ui2.UIState2
import com.sylavel.comments.R

/**
 * Reducer that shows the "edit window closed" message as the error message.
 */
 class ShowCloseMessageReducer(val viewModel: CommentsViewModel) : (UIState2) -> UIState2 {
    /**
     * Only errorMessage changes; its text is read from string resources each time this runs.
     */
    override fun invoke(state: UIState2): UIState2 = state.copy(
        errorMessage = viewModel.getApplication<Application>().getString(R.string.edit_window_close_msg)
    )
}
