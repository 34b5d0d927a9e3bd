/*
 * Builds one comment repository per endpoint string and caches it for reuse. getService looks the
 * endpoint up under a lock and only on a miss calls createService, which wires an OkHttp-backed
 * Retrofit client for that endpoint into a CommentRepository.
 */
package com.sylavel.api.article.component

import app.comments3.CommentRepository
import com.sylavel.coraltalk.model.ApiHostConfig
import com.sylavel.coraltalk.service.CommentApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object CommentServiceRegistry {
    private val cache = LinkedHashMap<String, CommentRepository>()

    private fun createService(endpoint: String): CommentRepository {
        val hostConfig = ApiHostConfig(endpoint, "", "")
        val builder = OkHttpClient.Builder()

        val httpClient = builder.build()

        // Retrofit tries converters in the order they are added, so scalar types are handled as
        // plain text before Gson sees them.
        val retrofit = Retrofit.Builder()
            .baseUrl(hostConfig.apiEndpoint)
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(CommentApiService::class.java)
        return CommentRepository(hostConfig, service)
    }

    fun getService(endpoint: String): CommentRepository {
        // The lock covers both the lookup and the insert, so concurrent callers get one shared
        // repository per endpoint.
        synchronized(this) {
            var s = cache[endpoint]
            if (s == null) {
                s = createService(endpoint)
                cache[endpoint] = s
            }
            return s
        }
    }
}
