/*
 * Video list screen state with a title and no defaults, so callers supply all four fields; the
 * data class gives equality and copy.
 */
package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class UiStateWithVideoList(
    val isLoading: Boolean,
    val errorMessage: String?,
    val title: String,
    val videoList: List<Any>
) : UiIntentMarker {
    override fun toString(): String {
        return "UIState(isLoading=$isLoading, errorMessage=$errorMessage, title=$title, videoList=$videoList)"
    }
}
