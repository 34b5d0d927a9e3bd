/*
 * Screen state holding a loading flag, an optional error and an untyped content list; the defaults
 * make UiState() an idle, empty state.
 */
package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class UiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val contents: List<Any> = emptyList()
) : UiIntentMarker {
    override fun toString(): String {
        return "UIState(isLoading=$isLoading, errorMessage=$errorMessage, contents=$contents)"
    }
}
