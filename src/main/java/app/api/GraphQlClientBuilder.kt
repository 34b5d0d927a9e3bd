/*
 * Builds Apollo clients that all target one server URL, register the date scalar adapter and reuse
 * the caller's OkHttp client.
 */
package app.api

import app.graphql.types.CustomScalarType
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

class GraphQlClientBuilder(
    private val serverUrl: String,
) {

    private val stringAdapter: ScalarStringAdapter = ScalarStringAdapter()

    private val dateAdapter: DateScalarAdapter = DateScalarAdapter()

    /**
     * Each call builds a new ApolloClient, so network settings come from the OkHttpClient passed
     * in.
     */
    fun newClient(okHttpClient: OkHttpClient): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(serverUrl)
            .addCustomTypeAdapter(CustomScalarType.DATE, dateAdapter)
            .okHttpClient(okHttpClient)
            .build()
    }
}
