package app.subscription

/**
 * The signed-in user's subscription as the article screen needs it.
 */
interface SubscriptionRepository {
    /** The user's id token, or null when nobody is signed in. */
    suspend fun fetchUserIdToken(): String?

    suspend fun isSubscriber(): Boolean

    /** Whether a user without a subscription may still save articles. */
    suspend fun hasSaveAccess(): Boolean
}
