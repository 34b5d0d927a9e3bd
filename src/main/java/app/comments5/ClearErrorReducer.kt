/*
 * Copies the state with isLoading set to false and changes nothing else.
 */
package app.comments5

import comments.ui2.UIState2

object ClearErrorReducer : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(isLoading = false)
    }
}
