/*
 * Groups the page's UI state with its one-off effects. The state defaults to an empty title and no
 * videos.
 */
package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker
import com.sylavel.taldatia.dttv.model.VideoItem

/** State and one-off effects of the DTTV sub-index page. */
object DTTVIndexView {
    data class UiState(
        val title: String = "",
        val videoList: List<VideoItem> = emptyList()
    ) : UiIntentMarker

    /**
     * NavigateToVerticalVideo carries encodeArg exactly as it was given; nothing here encodes it.
     */
    sealed class UIEffect : UiEventMarker {
        data object Initial : UIEffect()
        data class NavigateToVerticalVideo(val encodeArg: String) : UIEffect()
    }
}
