/*
 * Screen state with the search query, every section's data and the filtered results; each defaults
 * to empty.
 */
package app.home.blocks2

import app.home.data.AllSectionsData
import app.home.data.FilteredParentResult
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

data class UIState(
    val searchQuery: String = "",
    val allSectionsData: List<AllSectionsData> = emptyList(),
    val filteredAllSectionsData: List<FilteredParentResult> = emptyList(),
) : UiIntentMarker
