package comments.ui

/**
 * What the My activity bottom sheet shows: nothing, the account options, or the editor for one of
 * the user's comments.
 */
sealed class BottomSheetContent {
    data object None : BottomSheetContent()
    data object AccountOptions : BottomSheetContent()
    data class Edit(
        val parentCommentId: String,
        val editableUntil: String,
        val commentBody: String,
        val parentIndex: Int,
        val articleId: String
    ) : BottomSheetContent()
}
