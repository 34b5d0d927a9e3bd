package contract

import com.sylavel.taldatia.common.viewmodel.UiStateMarker

/** What the top-stories tab asks of its view model. */
sealed interface TopStoriesTabEvent : UiStateMarker {
    /**
     * Shows the tab's menus. [refresh] (the tab chosen again in the bottom bar, or a retry) loads
     * them afresh and goes back to the first tab; otherwise menus already loaded stay as they are.
     */
    data class Event(val refresh: Boolean) : TopStoriesTabEvent
}
