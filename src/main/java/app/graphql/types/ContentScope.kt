/*
 * GraphQL enum of content scopes, each constant holding the raw string used on the wire.
 */
package app.graphql.types

import com.apollographql.apollo.api.EnumValue

enum class ContentScope(override val rawValue: String) : EnumValue {
  ASSETS("ASSETS"),

  COMMENTS("COMMENTS"),

  USERS("USERS"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
  }
}
