package app.di2

import com.algolia.instantsearch.searcher.SearchForQuery
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.client.ClientSearch
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.sylavel.handset.utils.BrandHashes

object SearchModule {

    fun createSearchClient(): ClientSearch {
        return ClientSearch(
            applicationID = ApplicationID("YOUR_ALGOLIA_APP_ID"),
            apiKey = APIKey(BrandHashes.getSearchApiKey()),
            logLevel = LogLevel.All
        )
    }

    /**
     * No search is sent until the query has at least two characters, so a single keystroke makes
     * no request.
     */
    fun createContentIndex(client: ClientSearch): HitsSearcher {
        return HitsSearcher(
            client = client,
            indexName = IndexName("prod_plnn_content_bylatest"),
            triggerSearchFor = SearchForQuery.lengthAtLeast(2)
        )
    }

    /**
     * Uses the same two-character trigger as the content index, so both searchers start on the
     * same keystroke.
     */
    fun createSuggestionsIndex(client: ClientSearch): HitsSearcher {
        return HitsSearcher(
            client = client,
            indexName = IndexName("prod_plnn_content_bylatest_query_suggestions"),
            triggerSearchFor = SearchForQuery.lengthAtLeast(2)
        )
    }
}
