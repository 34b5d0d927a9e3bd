package suggestions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Search suggestions as the suggestion list pages them: each hit is one suggested query text.
 */
class SuggestionResponse {
    /** The suggestion index keeps the suggested text under "query". */
    @Serializable
    data class SuggestionHit(@SerialName("query") val text: String)
}
