/*
 * Wraps one receipt string under attributes.payload, beside a required id and type.
 */
package com.news.receipt.model

data class UpdateReceiptRequest(
    val attributes: Attributes,
    val id: String,
    val type: String
) {
    data class Attributes(
        val payload: Payload
    ) {
        /**
         * Innermost level, and receipt cannot be null.
         */
        data class Payload(
            val receipt: String
        )
    }
}
