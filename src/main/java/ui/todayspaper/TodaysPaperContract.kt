package ui.todayspaper

import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker
import com.sylavel.taldatia.common.viewmodel.UiStateMarker

/** What the Today's Paper screen and its breach check (app.breach.BreachViewModel) are asked to do. */
sealed class TodaysPaperEvent : UiStateMarker {
    object Load : TodaysPaperEvent()
    object Refresh : TodaysPaperEvent()
    object TrackPageView : TodaysPaperEvent()
    object EffectHandled : TodaysPaperEvent()
}

/** The screen's state: the text of the toast that ShowToast shows. */
data class TodaysPaperUiState(val toastMessage: String?) : UiIntentMarker

/** One-off effects the screen performs. */
sealed class TodaysPaperEffect : UiEventMarker {
    object None : TodaysPaperEffect()
    object NavigateToAlvaTro : TodaysPaperEffect()
    object ShowToast : TodaysPaperEffect()
}
