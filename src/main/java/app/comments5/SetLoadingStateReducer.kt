package app.comments5

import comments.ui2.UIState2

/**
 * Reducer to set loading state
 */
internal object SetLoadingStateReducer : (UIState2) -> UIState2 {
    /**
     * Only isLoading changes; copy carries every other field over.
     */
    override fun invoke(state: UIState2) = state.copy(isLoading = true)
}
