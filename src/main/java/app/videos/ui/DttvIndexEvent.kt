package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import com.sylavel.taldatia.dttv.model.VideoItem

/** What the DTTV sub-index page tells its view model. */
sealed interface DttvIndexEvent : UiStateMarker {
    data object Load : DttvIndexEvent
    data object Resumed : DttvIndexEvent
    data class VideoClicked(val videoItem: VideoItem) : DttvIndexEvent
}
