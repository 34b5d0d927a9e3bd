/*
 * Each constant pairs a GraphQL scalar name with a Kotlin class name; ID maps to kotlin.String,
 * while Cursor and Date map to kotlin.Any.
 */
package app.graphql.types

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalar types and the classes they map to
 */
enum class CustomScalarType : ScalarType {
  CURSOR {
    override fun typeName(): String = "Cursor"

    override fun className(): String = "kotlin.Any"
  },

  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "kotlin.Any"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
}
