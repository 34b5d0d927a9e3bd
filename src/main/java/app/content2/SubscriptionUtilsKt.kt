/*
 * Find the subscription entry whose productId equals the primary product id, then return either
 * its Black Friday offer or its pricing phases. Both return null when no entry matches.
 */
package app.content2

import android.content.Context
import com.news.receipt.datasource.BillingDataSource.SubscriptionPriceDetails
import com.news.receipt.utils.getBlackFridayOffer
import appconfig.ResourceProvider

/**
 * A new ResourceProvider is built for each entry the predicate checks.
 */
public fun List<SubscriptionPriceDetails>.findBlackFridayOffer(context: Context) =
    firstOrNull { it.productId == ResourceProvider(context).getPrimaryProductId() }?.offerDetails?.let {
        getBlackFridayOffer(it)
    }

public fun List<SubscriptionPriceDetails>.findPricingPhases(context: Context) =
    firstOrNull { it.productId == ResourceProvider(context).getPrimaryProductId() }?.pricingPhases
