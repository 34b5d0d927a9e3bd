package com.news.c3po

import com.google.gson.JsonObject

internal suspend fun C3poApi.request(
    c3poHost: C3poHost,
    query: String,
    targetTokenApi: (suspend (String, String) -> C3poResponseWrap?)? = null
): C3poResponseWrap {
    val data = JsonObject()
    data.addProperty("query", query)
    val body = data.toString()

    val apiKey = c3poHost.apiKey
    if (apiKey != null) {
        originGraphql(apiKey, c3poHost.productId, body)?.let { return it }
    }
    val token = c3poHost.token ?: throw IllegalArgumentException("Have you call updateToken()??")

    targetTokenApi?.let { api -> api(token, body)?.let { return it } }

    return akamaiPreferences(token, c3poHost.productId, body)
}
