// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.android.paging3.searchbox.connectPaginator
// (3.x is not served by any registry): a new query drops the paginator's pages.
package com.algolia.instantsearch.android.paging3.searchbox

import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searchbox.SearchBoxConnector

fun <T : Any> SearchBoxConnector.connectPaginator(paginator: Paginator<T>): Connection = object : AbstractConnection() {
    private val invalidate: (String?) -> Unit = { paginator.invalidate() }

    override fun connect() {
        super.connect()
        viewModel.query.subscribe(invalidate)
        viewModel.eventSubmit.subscribe(invalidate)
    }

    override fun disconnect() {
        super.disconnect()
        viewModel.query.unsubscribe(invalidate)
        viewModel.eventSubmit.unsubscribe(invalidate)
    }
}
