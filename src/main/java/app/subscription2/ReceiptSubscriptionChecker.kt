package app.subscription2

import app.auth.AuthManager
import app.auth.AuthenticationApiHelper
import com.news.receipt.ReceiptService

/**
 * Answers from the signed-in session (its subscriber flag) and from the store receipt. The
 * session keeps one subscriber flag and no plan, so an account subscription counts as digital,
 * none as print, and the plan type is unknown (null).
 */
class ReceiptSubscriptionChecker(
    private val authenticationApiHelper: AuthenticationApiHelper,
    private val receiptService: ReceiptService,
    private val authAPI: AuthManager,
) : AuthRepository2 {

    override suspend fun isUserLoggedIn(): Boolean = authAPI.isSessionValid()

    override suspend fun isSubscribed(): Boolean = authAPI.hasAccess()

    override suspend fun isDigitalSubscriber(): Boolean = authAPI.hasAccess()

    override suspend fun isPrintSubscriber(): Boolean = false

    override suspend fun hasSubscription(): Boolean = authAPI.hasAccess()

    override suspend fun hasPurchase(): Boolean = receiptService.isPlayStoreSubscribed

    override suspend fun hasSubscriptionAccess(): Boolean = receiptService.isPlayStoreSubscribed

    override suspend fun hasPaidAccess(): Boolean = receiptService.isPlayStoreSubscribed

    override suspend fun getPlanType(): String? = null
}
