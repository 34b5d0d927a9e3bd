package app.article2

import android.content.Context
import app.analytics.OptimizelyAnalytics
import app.auth.AuthenticationApiHelper
import app.subscription.SubscriptionRepository
import com.sylavel.handset.utils.AppPreferences
import timber.log.Timber

/** The article screen's user: the signed-in account's profile id. */
class AccountAuthApiHelper(private val helper: AuthenticationApiHelper) : AuthApiHelper {
    override val currentUser: AuthApiHelper.CurrentUser
        get() = AuthApiHelper.CurrentUser(helper.authManager.profile?.userId)
}

/** The account's session as the article screen reads it. */
class AccountSubscriptionRepository(private val helper: AuthenticationApiHelper) : SubscriptionRepository {
    override suspend fun fetchUserIdToken(): String? = helper.authManager.credentialsManager?.getIdToken()

    override suspend fun isSubscriber(): Boolean = helper.authManager.credentialsManager?.isSubscriber() == true

    // GUESS: a signed-in reader without a subscription may save articles.
    override suspend fun hasSaveAccess(): Boolean = helper.authManager.hasIdToken()
}

/** The saved articles, in the app preferences SavedArticleHelper reads. */
class AppPreferenceManager(private val context: Context) : PreferenceManager {
    override suspend fun saveSavedArticles(articleIds: List<String>) {
        AppPreferences.setSavedArticleIds(context, articleIds)
    }

    override suspend fun savedArticles(): List<String> = AppPreferences.getSavedArticleIds(context)
}

/** Stand-in for the Optimizely SDK's event client (not in the build): the event is logged. */
class LoggingOptimizelyAnalytics : OptimizelyAnalytics {
    override suspend fun trackEvent(
        userId: String,
        attributes: Map<String, Any?>?,
        eventKey: String,
        tags: Map<String, Any?>
    ) {
        Timber.d("Optimizely event %s for %s: %s %s", eventKey, userId, attributes, tags)
    }
}
