package app.subscription2

/**
 * What the user may read: the account's subscription, a store purchase, and the login.
 * ReceiptSubscriptionChecker answers it.
 */
interface AuthRepository2 {
    suspend fun isUserLoggedIn(): Boolean

    suspend fun isSubscribed(): Boolean

    suspend fun isDigitalSubscriber(): Boolean

    suspend fun isPrintSubscriber(): Boolean

    suspend fun hasSubscription(): Boolean

    suspend fun hasPurchase(): Boolean

    suspend fun hasSubscriptionAccess(): Boolean

    suspend fun hasPaidAccess(): Boolean

    suspend fun getPlanType(): String?
}
