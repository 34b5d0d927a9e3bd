package com.sylavel.coraltalk.model

/**
 * The comment server a client talks to: its endpoint (a setting can point it at this machine),
 * the signed-in reader's token, and the key the service is called with.
 */
class ApiHostConfig(
    val apiEndpoint: String,
    token: String?,
    val apiKey: String?
) {
    var token: String? = token
        private set

    fun updateToken(token: String?) {
        this.token = token
    }
}
