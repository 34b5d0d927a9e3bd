package com.news.screens.repository.network

import java.io.InputStream

/**
 * Mutable holder for a response's code, headers, body and length.
 */
open class HttpResponse {
    val headers: MutableMap<String, String?> = mutableMapOf()
    var body: InputStream? = null
    var contentLength: Long = 0
    var code: Int = 0
}
