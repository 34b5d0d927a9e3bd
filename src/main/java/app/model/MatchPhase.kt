package app.model

/**
 * The phase of a match a score card shows; a finished match is POST_MATCH.
 */
enum class MatchPhase {
    POST_MATCH
}
