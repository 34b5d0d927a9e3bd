// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.searchbox (SearchMode, SearchBoxViewModel,
// SearchBoxView, SearchBoxConnector, connectView) (3.x is not served by any registry): a query box that searches
// as the user types (or on submit) and mirrors its query into a view.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.hits.HitsSearcher

enum class SearchMode { AsYouType, OnSubmit }

class SearchBoxViewModel {
    val query = SubscriptionValue<String?>(null)
    val eventSubmit = SubscriptionEvent<String?>()
}

interface SearchBoxView {
    var onQueryChanged: ((String?) -> Unit)?
    var onQuerySubmitted: ((String?) -> Unit)?
    fun setText(text: String?, submitQuery: Boolean = false)
}

/** Sends the box's query to the searcher: on each change in [SearchMode.AsYouType], on submit always. */
class SearchBoxConnector(
    val searcher: HitsSearcher,
    val viewModel: SearchBoxViewModel = SearchBoxViewModel(),
    val searchMode: SearchMode = SearchMode.AsYouType,
) : AbstractConnection() {
    private val onQueryChanged: (String?) -> Unit = {
        searcher.setQuery(it)
        if (searchMode == SearchMode.AsYouType) searcher.searchAsync()
    }
    private val onSubmit: (String?) -> Unit = {
        searcher.setQuery(it)
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        viewModel.query.subscribe(onQueryChanged)
        viewModel.eventSubmit.subscribe(onSubmit)
    }

    override fun disconnect() {
        super.disconnect()
        viewModel.query.unsubscribe(onQueryChanged)
        viewModel.eventSubmit.unsubscribe(onSubmit)
    }
}

/** Keeps [view] and the connector's query in step: typing sets the query, submitting sends the submit event. */
fun SearchBoxConnector.connectView(view: SearchBoxView): Connection = object : AbstractConnection() {
    private val toView: (String?) -> Unit = { view.setTextIfChanged(it) }

    override fun connect() {
        super.connect()
        view.onQueryChanged = { if (viewModel.query.value != it) viewModel.query.value = it }
        view.onQuerySubmitted = {
            if (viewModel.query.value != it) viewModel.query.value = it
            viewModel.eventSubmit.send(it)
        }
        viewModel.query.subscribePast(toView)
    }

    override fun disconnect() {
        super.disconnect()
        view.onQueryChanged = null
        view.onQuerySubmitted = null
        viewModel.query.unsubscribe(toView)
    }
}

private fun SearchBoxView.setTextIfChanged(text: String?) {
    val changed = onQueryChanged
    // The connector's own query coming back must not be sent on again.
    onQueryChanged = null
    setText(text)
    onQueryChanged = changed
}
