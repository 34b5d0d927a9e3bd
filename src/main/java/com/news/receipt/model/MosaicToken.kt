/*
 * Holds an OAuth-style token response; only generate_time can change after construction.
 */
package com.news.receipt.model

data class MosaicToken(
    val access_token: String?,
    val expires_in: Int?,
    val token_type: String?,
    var generate_time: Long?
)
