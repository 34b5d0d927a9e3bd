/*
 * Pairs one Google subscription record with its intended orders in a single read-only request
 * value.
 */
package com.news.receipt.model

data class PublisherRequest(
    val googleSubscription: GoogleSubscription,
    val intendedOrders: List<IntendedOrder>
) {
    /**
     * Only products has no default, so every caller must pass it; the micros amounts are kept as
     * strings.
     */
    data class GoogleSubscription(
        val autoRenewing: Boolean? = null,
        val introductoryPriceAmountMicros: String? = null,
        val orderId: String? = null,
        val packageName: String? = null,
        val priceAmountMicros: String? = null,
        val priceCurrencyCode: String? = null,
        val productId: String? = null,
        val products: List<String>,
        val purchaseState: Int? = null,
        val purchaseToken: String? = null,
        val startTimeMillis: Long? = null
    )

    /**
     * Both fields default to null, so an order with no arguments is valid.
     */
    data class IntendedOrder(
        val createSubscription: Boolean? = null,
        val siteId: String? = null
    )
}
