// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.searcher.hits.HitsSearcher (3.x is not served
// by any registry): searches one index for the current query through the served Algolia Kotlin client, when
// the query passes the trigger.
package com.algolia.instantsearch.searcher.hits

import com.algolia.instantsearch.searcher.SearchForQuery
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query

class HitsSearcher(
    val client: ClientSearch,
    val indexName: IndexName,
    val query: Query = Query(),
    val triggerSearchFor: SearchForQuery = SearchForQuery.All,
) {
    /** The latest response, or null before the first search. */
    var response: ResponseSearch? = null
        private set

    /** Searches the index, or returns null when the query does not pass the trigger. */
    suspend fun search(): ResponseSearch? {
        if (!triggerSearchFor.trigger(query.query)) return null
        return client.initIndex(indexName).search(query).also { response = it }
    }
}
