/*
 * GraphQL enum of report reasons, grouped by whether they target a username or a comment, with
 * each constant holding the matching raw string.
 */
package app.graphql.types

import com.apollographql.apollo.api.EnumValue

enum class ReportReason(override val rawValue: String) : EnumValue {
  USERNAME_OFFENSIVE("USERNAME_OFFENSIVE"),

  USERNAME_NOLIKE("USERNAME_NOLIKE"),

  USERNAME_IMPERSONATING("USERNAME_IMPERSONATING"),

  USERNAME_SPAM("USERNAME_SPAM"),

  USERNAME_OTHER("USERNAME_OTHER"),

  COMMENT_OFFENSIVE("COMMENT_OFFENSIVE"),

  COMMENT_SPAM("COMMENT_SPAM"),

  COMMENT_OTHER("COMMENT_OTHER"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
