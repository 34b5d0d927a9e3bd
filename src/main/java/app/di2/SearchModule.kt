package app.di2

import com.algolia.instantsearch.searcher.SearchForQuery
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.client.ClientSearch
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.sylavel.handset.utils.BrandHashes
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Interceptor

object SearchModule {

    /**
     * When set (by runs and tests only), the search client asks the search server on this machine
     * at this port instead of the search hosts, as AppUtils.LOCAL_SERVER_PORT does for the content
     * services.
     */
    @JvmField
    var LOCAL_SERVER_PORT = ""

    fun createSearchClient(): ClientSearch {
        return ClientSearch(
            ConfigurationSearch(
                applicationID = ApplicationID("YOUR_ALGOLIA_APP_ID"),
                apiKey = APIKey(BrandHashes.getSearchApiKey()),
                logLevel = LogLevel.All,
                engine = if (LOCAL_SERVER_PORT.isEmpty()) null else OkHttp.create { addInterceptor(localServer) }
            )
        )
    }

    /** Sends each request, path and query kept, to the search server on this machine (plain http). */
    private val localServer = Interceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host("localhost").port(LOCAL_SERVER_PORT.toInt()).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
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
