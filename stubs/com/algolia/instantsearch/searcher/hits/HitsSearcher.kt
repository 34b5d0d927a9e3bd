// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.searcher.hits.HitsSearcher (3.x is not served
// by any registry): searches one index for the current query through the served Algolia Kotlin client, when
// the query passes the trigger, and tells its response, error and loading state to subscribers.
package com.algolia.instantsearch.searcher.hits

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.SearchForQuery
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class HitsSearcher(
    val client: ClientSearch,
    val indexName: IndexName,
    val query: Query = Query(),
    val triggerSearchFor: SearchForQuery = SearchForQuery.All,
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {
    /** The latest response, or null before the first search or when the query did not pass the trigger. */
    val response = SubscriptionValue<ResponseSearch?>(null)
    val error = SubscriptionValue<Throwable?>(null)
    val isLoading = SubscriptionValue(false)

    fun setQuery(text: String?) {
        query.query = text
    }

    /** Searches the index, or returns null when the query does not pass the trigger. */
    suspend fun search(): ResponseSearch? {
        if (!triggerSearchFor.trigger(query.query)) return null
        return client.initIndex(indexName).search(query.copy())
    }

    /** Runs [search] in the searcher's scope and publishes its response, or its error. */
    fun searchAsync(): Job = coroutineScope.launch {
        isLoading.value = true
        try {
            response.value = search()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        } finally {
            isLoading.value = false
        }
    }

    /** Cancels the searches still running. */
    fun cancel() {
        coroutineScope.coroutineContext.cancelChildren()
    }
}
