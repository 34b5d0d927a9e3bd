/*
 * Mirrors the request's id, type and attributes.payload nesting, but the payload holds a status
 * string instead.
 */
package com.news.receipt.model

data class UpdateReceiptResponse(
    val attributes: Attributes,
    val id: String,
    val type: String
) {
    data class Attributes(
        val payload: Payload
    ) {
        data class Payload(
            val status: String
        )
    }
}
