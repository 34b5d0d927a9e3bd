/*
 * Translates a comment flag reason into the report reason used by the comments4 layer. The when
 * has no else branch, so every FlagReason value needs its own branch.
 */
package app.comments.report

import app.comments.flag.FlagReason
import app.comments4.ReportReason

internal fun mapReportReason(reason: FlagReason) = when (reason) {
    // All five username reasons map to the offensive report reason, as does an offensive comment.
    // Only spam, other and disagreement keep their own reasons.
    FlagReason.USERNAME_OFFENSIVE -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.USERNAME_NOLIKE -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.USERNAME_IMPERSONATING -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.USERNAME_SPAM -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.USERNAME_OTHER -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.COMMENT_OFFENSIVE -> ReportReason.COMMENT_REPORTED_OFFENSIVE
    FlagReason.COMMENT_SPAM -> ReportReason.COMMENT_REPORTED_SPAM
    FlagReason.COMMENT_OTHER -> ReportReason.COMMENT_REPORTED_OTHER
    FlagReason.COMMENT_DO_NOT_AGREE -> ReportReason.COMMENT_REPORTED_DISAGREE
    FlagReason.UNKNOWN -> ReportReason.UNKNOWN__
}
