// Stand-in for the app-store receipt service (Play billing and the receipt server are not rebuilt): no store or
// receipt server is reachable, so it answers unpaid. Every user is NOT_SUBSCRIBED and no prices are found; only a
// test's own call to setStatusForTest changes the status.
package com.news.receipt

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.news.receipt.datasource.BillingDataSource
import com.news.receipt.network.ReceiptServiceEndpointException
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener

class ReceiptService(context: Context) {

    private val listeners = LinkedHashSet<SubscriptionStatusListener>()

    private var receiptEmail: String? = null

    var status = SubscriptionStatus.NOT_SUBSCRIBED
        private set

    /** Set after a host change: the next receipt server call asks for a new token. */
    var forceRefreshToken = false

    val isPlayStoreSubscribed: Boolean
        get() = status != SubscriptionStatus.NOT_SUBSCRIBED

    fun addSubscriptionListener(listener: SubscriptionStatusListener) {
        listeners.add(listener)
    }

    fun removeSubscriptionListener(listener: SubscriptionStatusListener) {
        listeners.remove(listener)
    }

    fun setEmail(email: String?) {
        receiptEmail = email
    }

    /** No store to buy from: the listeners hear the status as it stands. */
    fun subscribe(email: String?, activity: Activity) {
        receiptEmail = email
        notifyListeners()
    }

    /** Connects the store subscription to the account of this email; without one the status stays as it is. */
    suspend fun connectAccount(email: String?) {
        receiptEmail = email
        if (status == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) {
            status = SubscriptionStatus.SUBSCRIBED_CONNECTED
        }
        notifyListeners()
    }

    /** The receipt server that knows the accounts cannot be reached. */
    suspend fun checkEmailExist(email: String): Boolean =
        throw ReceiptServiceEndpointException("receipt server not reachable")

    /** No store, so no prices. */
    suspend fun getPriceDetails(productIds: List<String>): List<BillingDataSource.SubscriptionPriceDetails>? = null

    @VisibleForTesting
    fun setStatusForTest(status: SubscriptionStatus) {
        this.status = status
        notifyListeners()
    }

    private fun notifyListeners() {
        listeners.toList().forEach { it.onSubscriptionResult(status) }
    }
}
