package com.news.receipt.utils

import com.news.receipt.datasource.BillingDataSource.OfferDetails
import com.news.receipt.datasource.BillingDataSource.PricingPhase

/** The first phase of the offer tagged "blackfriday", if the product has one. */
fun getBlackFridayOffer(offers: List<OfferDetails>): PricingPhase? =
    offers.firstOrNull { "blackfriday" in it.offerTags }?.pricingPhases?.firstOrNull()

/** A paid phase that runs for a set number of cycles before the recurring price. */
fun getIntroductoryOffer(phases: List<PricingPhase>): PricingPhase? =
    phases.firstOrNull { it.priceAmountMicros > 0 && it.billingCycleCount > 0 }

/** The recurring monthly phase. */
fun getMonthlyPrice(phases: List<PricingPhase>): PricingPhase? =
    phases.firstOrNull { it.billingCycleCount == 0 && it.billingPeriod == "P1M" }

fun isFreeTrialAvailable(phases: List<PricingPhase>): Boolean =
    phases.any { it.priceAmountMicros == 0L }
