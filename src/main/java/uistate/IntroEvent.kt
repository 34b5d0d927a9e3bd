package uistate

import com.sylavel.taldatia.common.viewmodel.UiStateMarker

/**
 * Events the roadblock pages send to their view model; page is the roadblock page number.
 */
sealed class IntroEvent : UiStateMarker {
    data class LoadPage(val page: Int) : IntroEvent()
    data class BreachClicked(val page: Int) : IntroEvent()
    data class BreachShown(val page: Int) : IntroEvent()
}
