/*
 * Passes a GraphQL custom scalar through as a Kotlin String, with the same logic as the date
 * adapter.
 */
package app.api

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class ScalarStringAdapter: CustomTypeAdapter<String> {
    override fun decode(value: CustomTypeValue<*>): String {
        // Values that are not GraphQL strings decode to an empty string.
        return if (value is CustomTypeValue.GraphQLString) { value.value } else ""
    }

    override fun encode(value: String): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value)
    }
}
