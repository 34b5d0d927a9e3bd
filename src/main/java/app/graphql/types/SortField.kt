/*
 * GraphQL enum of fields that results can be sorted by, each holding its raw string.
 */
package app.graphql.types

import com.apollographql.apollo.api.EnumValue

enum class SortField(override val rawValue: String) : EnumValue {
  CREATED_AT("CREATED_AT"),

  REPLIES("REPLIES"),

  LIKES("LIKES"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
