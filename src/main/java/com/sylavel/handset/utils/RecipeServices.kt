package com.sylavel.handset.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthManager
import app.auth.AuthMode
import app.recipe.coral.CoralRepository
import app.recipe.mapper.Result2
import app.recipe.webview.RecipeWebViewManager
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.au.newsauthapi.auth.model.AuthState
import com.sylavel.heraldsun.R
import com.sylavel.torvitec.coral.model.CoralTokenResponse
import com.sylavel.torvitec.coral.model.Result
import com.sylavel.torvitec.interfaces.AuthRepository
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The recipe screens' analytics, sent through the app's tracker with the section and content type in the data. */
class RecipeAnalyticsTracker : TorviTecAnalytics {
    private val tracker get() = AnalyticsTracker.getInstance()

    override fun trackClickEvent(eventName: String, section: String, contentType: String?, data: Map<String, Any?>?) {
        tracker.trackEvent(eventName, AnalyticsSection(section, null), null, with(data, "contentType" to contentType))
    }

    override fun trackPageView(section: String, contentType: String?, route: String?, data: Map<String, Any?>?) {
        tracker.trackPage(null, null, null, route ?: section, AnalyticsSection(section, null), null,
            with(data, "contentType" to contentType))
    }

    override fun trackVideoView(section: String, sectionName: String, videoId: String, videoTitle: String, data: Map<String, Any?>?) {
        tracker.trackEvent("videoView", AnalyticsSection(section, sectionName), null,
            with(data, "videoId" to videoId, "videoTitle" to videoTitle))
    }

    override fun trackEvent(eventName: String, section: String, data: Map<String, Any?>?) {
        tracker.trackEvent(eventName, AnalyticsSection(section, null), null, data)
    }

    override fun trackScreen(screenName: String, screenClass: String, params: Map<String, Any?>) {
        tracker.trackPageView(null, null, null, screenName, with(params, "screenClass" to screenClass))
    }

    private fun with(data: Map<String, Any?>?, vararg entries: Pair<String, Any?>): Map<String, Any?> =
        (data.orEmpty() + entries.filter { it.second != null })
}

/** The reader's login for the recipe screens, from the app's auth manager. */
class RecipeAuthRepository(private val authManager: AuthManager) : AuthRepository {
    override fun isLoggedIn(): Flow<Boolean> =
        authManager.authState.map { it is AuthState.LoggedIn }.distinctUntilChanged()

    // GUESS: the site id and forced input have no place in the app's web login; it opens on the login page.
    override suspend fun performLogin(activity: AppCompatActivity, siteId: String?, forceUserInput: Boolean) {
        authManager.login(activity, AuthMode.LOGIN.getMode(), "")
    }
}

/**
 * The reader's Coral token for the recipe reviews: the signed-in reader's id token, what the
 * comments send Coral as their bearer token (GUESS: no token exchange service is named anywhere).
 */
class AccountCoralRepository(private val authManager: AuthManager) : CoralRepository {
    override fun coralTokenResponses(): Flow<Result2> = flow {
        val token = authManager.idToken
        emit(
            if (token.isNullOrEmpty()) Result2.GenericError(null, "no signed-in reader")
            else Result2.Success(CoralTokenResponse(Result(null, null, null, null, token, null)))
        )
    }
}

/**
 * Makes the web view of a recipe's reviews page (R.string.recipe_reviews_url under the environment's
 * base domain). The page asks for a login through the "Android" bridge's login().
 */
class RecipeReviewsWebViewManager : RecipeWebViewManager {
    @SuppressLint("SetJavaScriptEnabled")
    override fun createWebView(
        context: Context,
        recipeId: String,
        recipeSlug: String,
        versionNumber: Int?,
        onLoginRequested: () -> Unit
    ): FrameLayout {
        val url = Uri.parse(String.format(context.getString(R.string.recipe_reviews_url), AppUtils.getBaseDomain(context), recipeId))
            .buildUpon().appendQueryParameter("slug", recipeSlug)
            .apply { versionNumber?.let { appendQueryParameter("version", it.toString()) } }
            .build().toString()
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun login() {
                webView.post(onLoginRequested)
            }
        }, "Android")
        webView.loadUrl(url)
        return FrameLayout(context).apply {
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
