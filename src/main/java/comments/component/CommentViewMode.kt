package comments.component

/** Which comment list a comment row is drawn in: the article's whole thread or one discussion. */
enum class CommentViewMode {
    ALLCOMMENTS,
    VIEWDISCUSSTION
}
