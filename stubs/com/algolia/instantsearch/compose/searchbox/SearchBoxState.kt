// Stand-in for Algolia InstantSearch 3.x compose's com.algolia.instantsearch.compose.searchbox.SearchBoxState
// (3.x is not served by any registry): the search box's query as Compose state, and a SearchBoxView for connectView.
package com.algolia.instantsearch.compose.searchbox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.algolia.instantsearch.searchbox.SearchBoxView

class SearchBoxState(query: String = "") : SearchBoxView {
    var query: String by mutableStateOf(query)
        private set

    override var onQueryChanged: ((String?) -> Unit)? = null
    override var onQuerySubmitted: ((String?) -> Unit)? = null

    /** Sets the query and tells it on; with [submitQuery] it is also submitted. */
    override fun setText(text: String?, submitQuery: Boolean) {
        query = text.orEmpty()
        onQueryChanged?.invoke(text)
        if (submitQuery) onQuerySubmitted?.invoke(text)
    }
}
