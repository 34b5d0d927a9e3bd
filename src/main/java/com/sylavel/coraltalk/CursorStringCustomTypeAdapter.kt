/*
 * Maps the GraphQL CURSOR scalar to and from a Kotlin string.
 */
package com.sylavel.coraltalk

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

/**
 * CursorString custom type adapter
 */
internal class CursorStringCustomTypeAdapter : CustomTypeAdapter<String> {
    override fun decode(value: CustomTypeValue<*>): String {
        // Any non-string scalar value decodes to an empty string rather than failing.
        return when (value) {
            is CustomTypeValue.GraphQLString -> value.value
            else -> ""
        }
    }

    override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)
}
