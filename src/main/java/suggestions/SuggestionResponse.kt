package suggestions

/**
 * Search suggestions as the suggestion list pages them: each hit is one suggested query text.
 */
class SuggestionResponse {
    data class SuggestionHit(val text: String)
}
