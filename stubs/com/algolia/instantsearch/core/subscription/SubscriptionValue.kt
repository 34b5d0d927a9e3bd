// Stand-in for Algolia InstantSearch 3.x core's com.algolia.instantsearch.core.subscription.SubscriptionValue and
// SubscriptionEvent (3.x is not served by any registry): a value, or a stream of events, that tells its subscribers.
package com.algolia.instantsearch.core.subscription

class SubscriptionValue<T>(initialValue: T) {
    private val subscriptions = mutableListOf<(T) -> Unit>()

    /** Every assignment is told to the subscribers, in the order they subscribed. */
    var value: T = initialValue
        set(value) {
            field = value
            subscriptions.toList().forEach { it(value) }
        }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    /** Subscribes and is told the current value at once. */
    fun subscribePast(subscription: (T) -> Unit) {
        subscribe(subscription)
        subscription(value)
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}

class SubscriptionEvent<T> {
    private val subscriptions = mutableListOf<(T) -> Unit>()

    fun send(event: T) {
        subscriptions.toList().forEach { it(event) }
    }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}
