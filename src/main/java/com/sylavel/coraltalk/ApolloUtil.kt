/*
 * Builds Apollo GraphQL clients bound to one server URL, with the DATE and CURSOR scalars mapped
 * to plain strings.
 */
package com.sylavel.coraltalk

import com.apollographql.apollo.ApolloClient
import com.sylavel.api.content.comments.type.CustomType
import okhttp3.OkHttpClient

class ApolloUtil(private val serverUrl: String) {

    private val cursorStringCustomTypeAdapter = CursorStringCustomTypeAdapter()
    private val dateStringCustomTypeAdapter = DateStringCustomTypeAdapter()

    /**
     * Each call builds a new client; the two adapter instances are shared by every client this
     * object makes.
     */
    fun getApolloClient(okHttpClient: OkHttpClient): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(serverUrl)
            .addCustomTypeAdapter(CustomType.DATE, dateStringCustomTypeAdapter)
            .addCustomTypeAdapter(CustomType.CURSOR, cursorStringCustomTypeAdapter)
            .okHttpClient(okHttpClient)
            .build()
    }
}
