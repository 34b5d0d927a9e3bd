/*
 * Receives the receipt service's subscription status whenever it notifies its listeners.
 */
package com.news.receipt.utils

interface SubscriptionStatusListener {
    fun onSubscriptionResult(subscriptionStatus: SubscriptionStatus)
}
