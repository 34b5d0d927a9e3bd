/*
 * Returns the pricing phases of the first price details entry whose productId equals the given id,
 * or null if none matches.
 */
package receipt.subscription

import com.news.receipt.datasource.BillingDataSource

fun List<BillingDataSource.SubscriptionPriceDetails>.findPricingPhases(subscriptionId: String) =
    firstOrNull() {
        it.productId == subscriptionId
    }?.pricingPhases
