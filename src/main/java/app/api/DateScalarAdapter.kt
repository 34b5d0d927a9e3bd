/*
 * Maps a GraphQL custom scalar to a plain Kotlin String in both directions, with no parsing or
 * formatting.
 */
package app.api

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class DateScalarAdapter: CustomTypeAdapter<String> {
    override fun decode(value: CustomTypeValue<*>): String {
        // Any non-string value decodes to an empty string instead of failing.
        return if (value is CustomTypeValue.GraphQLString) { value.value } else ""
    }

    override fun encode(value: String): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value)
    }
}
