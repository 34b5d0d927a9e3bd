package app.comments4

/**
 * Which comments a list shows: a story's comments, all comments, or the viewer's own.
 */
enum class CommentMode {
    DEFAULT,
    ALLCOMMENTS,
    MYCOMMENTS
}
