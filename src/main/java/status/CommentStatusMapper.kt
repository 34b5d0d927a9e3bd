package status

import app.graphql.types.ModerationStatus

/**
 * The label a comment's moderation status is shown under; the comment rows match on these
 * strings (their colour and the "not approved" tooltip).
 */
object CommentStatusMapper {
    fun toApprovalLabel(status: ModerationStatus): String = when (status) {
        ModerationStatus.ACCEPTED -> "APPROVED"
        ModerationStatus.REJECTED -> "NOT APPROVED"
        ModerationStatus.PREMOD, ModerationStatus.SYSTEM_WITHHELD -> "PENDING"
        else -> ""
    }
}
