package com.news.screens.repository.offline

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep responses that the server marks as not to be stored, so that they can
 * be shown offline (requests accepting stale cache entries). Such a response is kept as already
 * stale: online requests still go to the server.
 */
class ForceCacheabilityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = response.cacheControl
        if (!cacheControl.noStore && !cacheControl.noCache && !cacheControl.isPrivate) return response
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=0")
            .build()
    }
}
