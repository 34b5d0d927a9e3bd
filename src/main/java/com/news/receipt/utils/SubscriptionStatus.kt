package com.news.receipt.utils

/**
 * What the receipt service found for the user's Play subscription: none, one connected to this
 * account, one not connected yet, or one already connected to another account.
 */
enum class SubscriptionStatus {
    NOT_SUBSCRIBED,
    SUBSCRIBED_CONNECTED,
    SUBSCRIBED_NOT_CONNECTED,
    DOUBLE_CONNECT
}
