package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.SearchHit
import app.analytics.ReadingList
import search.SearchIntent as SearchEvent
import search.SearchState

class SearchViewModel(
    private val recentSearchRepo: ReadingList,
    private val suggestionSearcher: kb.a_2,
    private val newsSearcher: kb.a_2
) : MviViewModel<SearchEvent, SearchState>() {
    private val queryState = wa.b_2.b()
    private val suggestionQuery = hb.b_2(
        suggestionSearcher,
        searchMode = hb.c_2.AsYouType
    )
    private val newsQuery = hb.b_2(
        newsSearcher,
        searchMode = hb.c_2.AsYouType
    )
    private val suggestionsSource = ya.c_2(suggestionQuery)
    private val newsSource = ya.c_2(newsQuery)
    private val suggestionsPager = ra.b_2.b(suggestionSearcher) {
        it.i(SearchHit.Suggestion.serializer())
    }
    private val newsPager = ra.b_2.b(newsSearcher) {
        it.i(SearchHit.News.serializer())
    }

    init {
        this.suggestionsSource.c(hb.a_2.b(suggestionQuery, queryState))
        this.suggestionsSource.c(ta.a_2.b(suggestionQuery, suggestionsPager))
        this.newsSource.c(ta.a_2.b(newsQuery, newsPager))

        // Replaces the empty list from initialState with the stored recent searches before the
        // observers below are attached.
        setState { SearchState.RecentSearches(this.recentSearchRepo.getItems()) }

        observeSuggestionQueries()
        observeNewsResults()
    }

    override fun initialState(): SearchState = SearchState.RecentSearches(emptyList())

    fun getQuery(): String {
        return queryState.a()
    }

    override fun handleUIEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.SuggestionSearch -> {
                // Skips setting the query when it matches the current one.
                if (queryState.a() != event.query) {
                    queryState.a(event.query)
                }
            }

            is SearchEvent.Clear -> {
                queryState.c(queryState.a(), true)
            }

            is SearchEvent.Dismiss -> {
                // Clears every saved recent search, then shows the list as read back from the
                // repository.
                recentSearchRepo.clearItems()
                setState { SearchState.RecentSearches(recentSearchRepo.getItems()) }
            }
        }
    }

    /**
     * Null or empty queries are never saved. Saving runs in viewModelScope, so it is cancelled
     * when the ViewModel is cleared.
     */
    private fun saveQuery(query: String?) {
        when {
            !query.isNullOrEmpty() -> viewModelScope.launch(fe0.c1_2.a()) {
                recentSearchRepo.addItem(query)
            }

            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Cancels any running news search and shows Idle before the next search starts.
     */
    private fun search() {
        newsSearcher.cancel()
        setState { SearchState.Idle }
        newsSearcher.g(queryState.a())
        newsSearcher.c()

        // Queries are also saved whenever a search runs.
        saveQuery(queryState.a())
    }

    private fun observeNewsResults() {
        newsSearcher.error.b { setState { SearchState.Error } }
        newsSearcher
            .d()
            .b {
                // A null response and an empty result both map to NoResults for the current query.
                if (it?.g().isNullOrEmpty()) {
                    setState { SearchState.NoResults(queryState.a()) }
                } else {
                    setState { SearchState.Results(this.newsPager) }
                }
            }
    }

    private fun observeSuggestionQueries() {
        suggestionQuery
            .b()
            .a()
            .b { if (it != null) search() }
        suggestionQuery
            .b()
            .b()
            .b { query ->
                when {
                    // A null or empty query shows recent searches instead of suggestions.
                    query.isNullOrEmpty() -> setState { SearchState.RecentSearches(this.recentSearchRepo.getItems()) }
                    else -> setState { SearchState.Suggestions(this.suggestionsPager) }
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        suggestionSearcher.cancel()
        this.newsSource.a()
    }
}
