package app.comments.flag

import app.comments.report.mapReportReason
import app.comments4.ReportReason

/**
 * Reason picked in the report dialog; flagReason is the reason the flag mutation posts.
 */
enum class FlagReason {
    USERNAME_OFFENSIVE,
    USERNAME_NOLIKE,
    USERNAME_IMPERSONATING,
    USERNAME_SPAM,
    USERNAME_OTHER,
    COMMENT_OFFENSIVE,
    COMMENT_SPAM,
    COMMENT_OTHER,
    COMMENT_DO_NOT_AGREE,
    UNKNOWN;

    val flagReason: ReportReason
        get() = mapReportReason(this)
}
