package com.news.c3po.api.model

data class C3poHost(
  private val apiEndpoint: String,
  internal val apiKey: String? = null,
  internal var token: String? = null,
  internal val productId: String? = null,
) {

  // Always hands out the endpoint with a trailing slash
  fun getApiEndpoint(): String {
    // For example "host/v1" becomes "host/v1/", while "host/v1/" is returned unchanged.
    return if (apiEndpoint.endsWith('/')) apiEndpoint else "$apiEndpoint/"
  }
}
