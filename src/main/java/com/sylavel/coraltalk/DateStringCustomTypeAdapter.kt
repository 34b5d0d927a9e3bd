/*
 * Maps the GraphQL DATE scalar to and from a raw string, with no date parsing.
 */
package com.sylavel.coraltalk

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

/**
 * Date scalar type adapter
 */
internal class DateStringCustomTypeAdapter : CustomTypeAdapter<String> {
    override fun decode(value: CustomTypeValue<*>): String {
        // A non-string value decodes to an empty string instead of throwing.
        return when (value) {
            is CustomTypeValue.GraphQLString -> value.value
            else -> ""
        }
    }

    override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)
}
