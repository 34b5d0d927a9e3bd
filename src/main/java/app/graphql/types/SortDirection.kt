/*
 * GraphQL enum for sort order, descending or ascending, each holding its raw server string.
 */
package app.graphql.types

import com.apollographql.apollo.api.EnumValue

enum class SortDirection(override val rawValue: String) : EnumValue {
  DESC("DESC"),

  ASC("ASC"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
