package app.content2

import android.content.Context
import com.news.receipt.datasource.BillingDataSource.SubscriptionPriceDetails
import com.news.receipt.utils.getBlackFridayOffer
import com.sylavel.handset.utils.ProductIds

public fun List<SubscriptionPriceDetails>.findBlackFridayOffer(context: Context) =
    firstOrNull { it.productId == ProductIds.forContext(context) }?.offerDetails?.let {
        getBlackFridayOffer(it)
    }

/**
 * Like findBlackFridayOffer, this matches by this context's product id and is null when none
 * matches.
 */
public fun List<SubscriptionPriceDetails>.findPricingPhases(context: Context) =
    firstOrNull { it.productId == ProductIds.forContext(context) }?.pricingPhases
