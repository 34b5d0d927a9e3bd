package app.comments.report

/**
 * The sort picked for a comment thread, by the index the sort menu and the tracking data carry
 * (1 oldest first, 2 most liked); newest first is the default.
 */
enum class SortOrderCode(val code: Int) {
    NEWEST(0),
}
