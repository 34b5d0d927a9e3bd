/*
 * Search events sent as UiEvent: a suggestion query, dismiss, clear.
 */
package search

import app.home.UiEvent

sealed interface SearchIntent : UiEvent {

    data class SuggestionSearch(val query: String) : SearchIntent

    object Dismiss : SearchIntent

    object Clear : SearchIntent
}
