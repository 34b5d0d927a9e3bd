package com.sylavel.handset.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthManager
import app.auth.AuthMode
import app.comments2.AuthenticationRepository
import app.comments2.CommentsCredentials
import app.comments2.TrackingContext
import app.comments2.TrackingEvent
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.heraldsun.R
import comments.design.CommentColors
import comments.design.CommentPriroVan

/** The signed-in reader as the comment screens see it, from the app's auth manager. */
class CommentsAccountRepository(private val authManager: AuthManager) : AuthenticationRepository {
    override fun getToken(): String = authManager.idToken.orEmpty()

    override fun getUserName(): String = authManager.profile?.let { it.nickname ?: it.name }.orEmpty()

    override fun isCurrentUser(userId: String): Boolean = userId == authManager.profile?.userId

    // GUESS: the account holds no block list the app can read; a blocked commenter is told by the comment server.
    override fun isUserBlocked(userId: String): Boolean = false

    // The comments screen passes its sign-up flag last: true opens the web login on its sign-up page.
    override suspend fun performLogin(activity: AppCompatActivity, articleId: String?, openLoginPage: Boolean): Boolean =
        authManager.login(activity, (if (openLoginPage) AuthMode.SIGN_UP else AuthMode.LOGIN).getMode(), "").isSuccess

    override fun manageAccount(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.my_account_url))))
    }

    override fun signOut(activity: Activity) {
        authManager.logout(activity)
    }

    override suspend fun fetchCredentials(context: Context): CommentsCredentials? =
        authManager.getCredentials(context)?.let { CommentsCredentials(it.idToken) }
}

/** The comment screens' events, with the article they concern, sent through the app's tracker. */
class CommentsAnalyticsTracker : TrackingContext {
    override fun track(event: TrackingEvent, data: CommentTrackingMetaData?) {
        AnalyticsTracker.getInstance().trackEvent(event.name.lowercase(), AnalyticsSection(data?.route ?: "comments", null), null,
            mapOf("articleId" to data?.articleId, "headline" to data?.headline, "from" to data?.from).filterValues { it != null })
    }
}

/** The comment screens' default tokens (their constructor takes Compose colours, which Java cannot pass). */
fun defaultCommentColors(): CommentColors = CommentPriroVan()
