/*
 * Reasons a comment can be reported, exposed through Apollo's EnumValue interface with each
 * rawValue matching the constant name exactly.
 */
package app.comments4

import com.apollographql.apollo.api.EnumValue as RawValueProvider

/**
 * Reason for reporting a comment
 */
enum class ReportReason(override val rawValue: String): RawValueProvider {
    COMMENT_REPORTED_DISAGREE("COMMENT_REPORTED_DISAGREE"),
    COMMENT_REPORTED_OFFENSIVE("COMMENT_REPORTED_OFFENSIVE"),
    COMMENT_REPORTED_ABUSIVE("COMMENT_REPORTED_ABUSIVE"),
    COMMENT_REPORTED_SPAM("COMMENT_REPORTED_SPAM"),
    COMMENT_REPORTED_OTHER("COMMENT_REPORTED_OTHER"),
    /**
     * UNKNOWN__ follows Apollo's naming for a fallback constant, and the empty companion below
     * lets extension functions attach to the type.
     */
    UNKNOWN__("UNKNOWN__");

    companion object
}
