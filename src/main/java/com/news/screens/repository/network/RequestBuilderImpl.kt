/*
 * Default RequestBuilder: a plain OkHttp builder set to the url, with no extra headers.
 */
package com.news.screens.repository.network

import okhttp3.Request

open class RequestBuilderImpl : RequestBuilder {
    override fun createBuilder(url: String): Request.Builder = Request.Builder().url(url)
}
