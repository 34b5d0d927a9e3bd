/*
 * Runs a search screen on two Algolia searchers: one fetches suggestions while the user types, the
 * other fetches news results when a query is submitted. The query text lives in queryState, which
 * is bound only to the suggestion connector. An empty query shows recent searches, and any other
 * text shows the suggestion pager. A submit calls search(), which copies the query to the news
 * searcher, runs it and saves it to the recent list. The news response then picks NoResults or
 * Results. Connections are made in init and disconnected in onCleared.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.android.paging3.searchbox.connectPaginator
import com.algolia.instantsearch.compose.searchbox.SearchBoxState
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searchbox.SearchMode
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.sylavel.handset.search.SearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import suggestions.SuggestionResponse
import app.analytics.ReadingList
import search.SearchIntent as SearchEvent
import search.SearchState

class SearchViewModel(
    private val recentSearchRepo: ReadingList,
    private val suggestionSearcher: HitsSearcher,
    private val newsSearcher: HitsSearcher
) : MviViewModel<SearchState, SearchEvent>() {
    private val queryState = SearchBoxState()
    private val suggestionQuery = SearchBoxConnector(
        suggestionSearcher,
        searchMode = SearchMode.AsYouType
    )
    /**
     * No view is bound to this connector, so the news query only changes through setQuery in
     * search().
     */
    private val newsQuery = SearchBoxConnector(
        newsSearcher,
        searchMode = SearchMode.AsYouType
    )
    /**
     * Each handler collects its connections so that onCleared can disconnect them together.
     */
    private val suggestionsSource = ConnectionHandler(suggestionQuery)
    private val newsSource = ConnectionHandler(newsQuery)
    private val suggestionsPager = Paginator(suggestionSearcher) {
        it.deserialize(SuggestionResponse.SuggestionHit.serializer())
    }
    private val newsPager = Paginator(newsSearcher) {
        it.deserialize(SearchResponse.SearchResult.serializer())
    }

    init {
        // connectView ties the box text to the suggestion searcher, and connectPaginator makes the
        // suggestion pager follow each query change.
        this.suggestionsSource += suggestionQuery.connectView(queryState)
        this.suggestionsSource += suggestionQuery.connectPaginator(suggestionsPager)
        this.newsSource += newsQuery.connectPaginator(newsPager)

        // Replaces the empty list from createInitialState with the stored recent searches.
        setState { SearchState.RecentSearches(this@SearchViewModel.recentSearchRepo.getItems()) }

        observeSuggestionQueries()
        observeNewsResults()
    }

    override fun createInitialState(): SearchState = SearchState.RecentSearches(emptyList())

    fun getQuery(): String {
        return queryState.query
    }

    override fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.SuggestionSearch -> {
                // An identical query is not set again, so no extra query change reaches the
                // suggestion connector.
                if (queryState.query != event.query) {
                    queryState.setText(event.query)
                }
            }

            is SearchEvent.Dismiss -> {
                // Setting the current text with the submit flag fires eventSubmit, which runs
                // search() through the subscription in observeSuggestionQueries.
                queryState.setText(queryState.query, true)
            }

            is SearchEvent.Clear -> {
                recentSearchRepo.clearItems()
                // The repository is read again after clearing, so the state shows whatever it now
                // holds.
                setState { SearchState.RecentSearches(recentSearchRepo.getItems()) }
            }
        }
    }

    private fun saveQuery(query: String?) {
        when {
            // Null or empty queries are never stored. The write runs on the IO dispatcher, so it
            // may finish after search() returns.
            !query.isNullOrEmpty() -> viewModelScope.launch(Dispatchers.IO) {
                recentSearchRepo.addItem(query)
            }

            else -> {
                /* do nothing */
            }
        }
    }

    private fun search() {
        newsSearcher.cancel()
        // Idle stays in place until the response subscription in observeNewsResults replaces it.
        setState { SearchState.Idle }
        newsSearcher.setQuery(queryState.query)
        newsSearcher.searchAsync()

        // Queries are also saved whenever a search runs.
        saveQuery(queryState.query)
    }

    private fun observeNewsResults() {
        newsSearcher.error.subscribe { setState { SearchState.Error } }
        newsSearcher
            .response
            .subscribe {
                // A null response and an empty hit list both become NoResults. For example, query
                // "abc" with zero hits gives NoResults("abc").
                if (it?.hits.isNullOrEmpty()) {
                    setState { SearchState.NoResults(queryState.query) }
                } else {
                    // The state carries the pager rather than the hits, and the pager loads its
                    // own pages.
                    setState { SearchState.Results(this@SearchViewModel.newsPager) }
                }
            }
    }

    private fun observeSuggestionQueries() {
        suggestionQuery
            .viewModel
            .eventSubmit
            .subscribe { if (it != null) search() }
        suggestionQuery
            .viewModel
            .query
            .subscribe { query ->
                when {
                    // Clearing the text reloads the recent searches each time, and any non-empty
                    // text switches to the suggestion pager.
                    query.isNullOrEmpty() -> setState { SearchState.RecentSearches(this@SearchViewModel.recentSearchRepo.getItems()) }
                    else -> setState { SearchState.Suggestions(this@SearchViewModel.suggestionsPager) }
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        suggestionSearcher.cancel()
        newsSearcher.cancel()
        this.suggestionsSource.disconnect()
        this.newsSource.disconnect()
    }
}
