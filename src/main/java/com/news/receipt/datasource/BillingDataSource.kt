// Stand-in for the Play billing data source (billing is not rebuilt): the shapes of the price details the store
// answers with. No store is reachable, so ReceiptService finds none.
package com.news.receipt.datasource

class BillingDataSource {

    /** One step of an offer, e.g. a free week, then a discounted month, then the monthly price. */
    data class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        /** ISO 8601 period, e.g. "P1M". */
        val billingPeriod: String,
        /** 0 for the phase that recurs until cancelled. */
        val billingCycleCount: Int,
    )

    data class OfferDetails(
        val offerId: String?,
        val offerTags: List<String>,
        val pricingPhases: List<PricingPhase>,
    )

    data class SubscriptionPriceDetails(
        val productId: String,
        val offerDetails: List<OfferDetails>?,
        val pricingPhases: List<PricingPhase>?,
    )
}
