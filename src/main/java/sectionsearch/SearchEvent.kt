package sectionsearch

import com.sylavel.taldatia.common.viewmodel.UiStateMarker

/**
 * What the all-sections screen's search box sends to AllSectionTabViewModel.
 */
sealed interface SearchEvent : UiStateMarker {
    data class QueryChanged(val query: String) : SearchEvent
}
