/*
 * Sends GET and JSON POST requests through OkHttp and turns each reply into an HttpResponse. Both
 * request methods take a builder from the injected RequestBuilder, add If-None-Match when an ETag
 * is given, run the call, and pass the Response to parseResponse. For a kept reply, parseResponse
 * hands the open body stream on to the caller and copies the status, length, max-age and ETag. For
 * any other reply it closes the Response and throws.
 */
package com.news.screens.repository.network

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

open class OkHttpNetwork(private val okHttpClient: OkHttpClient, private val requestBuilder: RequestBuilder) : Network {

    companion object {
        private const val APPLICATION_JSON = "application/json"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val IF_NONE_MATCH_HEADER = "If-None-Match"
    }

    override suspend fun getHttpResponse(url: String, etag: String?): HttpResponse {
        val builder = requestBuilder.createBuilder(url)
        if (etag != null)
            builder.addHeader(IF_NONE_MATCH_HEADER, etag)
        // execute() blocks the current thread until the reply arrives, because the suspend
        // modifier alone does not move the work off that thread.
        val response = okHttpClient.newCall(builder.build()).execute()
        return parseResponse(response)
    }

    private fun parseResponse(response: Response): HttpResponse {
        // isSuccessful covers only 2xx codes, so a 304 is kept only when it has a body, and a 304
        // with a null body goes to the error branch.
        return if (response.isSuccessful || (response.code == 304 && response.body != null)) {
            // even if 304, we still need the body
            HttpResponse().apply {
                code = response.code
                // The Response is not closed here because its stream is handed on, so whoever
                // reads the HttpResponse must consume and close it.
                body = response.body!!.byteStream()
                contentLength = response.body!!.contentLength()
                val maxAgeSeconds = CacheControl.parse(response.headers).maxAgeSeconds
                // maxAgeSeconds is -1 when the header is absent, so only positive values are kept:
                // "max-age=60" stores "60", while "max-age=0" and no header both store null.
                headers["max-age"] = if (maxAgeSeconds > 0) maxAgeSeconds.toString() else null
                headers["ETag"] = response.headers["ETag"]
            }
        } else {
            // Closing before the throw releases the connection, since nobody else holds this
            // Response.
            response.close()
            throw RuntimeException("Http Error: ${response.code}")
        }
    }

    override suspend fun postHttpResponse(url: String, etag: String?, postBody: String): HttpResponse {
        val builder = requestBuilder.createBuilder(url)
        if (etag != null) {
            builder.addHeader(IF_NONE_MATCH_HEADER, etag)
        }
        builder.addHeader(CONTENT_TYPE_HEADER, APPLICATION_JSON)
        builder.post(
            RequestBody.create(
                APPLICATION_JSON.toMediaTypeOrNull(),
                postBody
            )
        )
        val response = okHttpClient.newCall(builder.build()).execute()
        return parseResponse(response)
    }
}
