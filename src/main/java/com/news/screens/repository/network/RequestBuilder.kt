package com.news.screens.repository.network

import okhttp3.Request

/**
 * Starts the request that OkHttpNetwork sends to a url; an app adds its own headers here.
 */
interface RequestBuilder {
    fun createBuilder(url: String): Request.Builder
}
