package app.comments.flag

/**
 * What a report targets: the comment itself or its author's user name.
 */
enum class FlagActionItemType {
    REPORT_COMMENT,
    REPORT_USER_NAME,
    UNKNOWN
}
