/*
 * Copies the state with isLoading set to true; no separate refreshing flag is touched.
 */
package app.comments5

import comments.ui2.UIState2

object SetRefreshingTrueReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(isLoading = true)
    }
}
