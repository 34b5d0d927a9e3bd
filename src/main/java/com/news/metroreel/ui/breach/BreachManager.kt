/*
 * Decides whether a non-subscriber reaching premium content should hit a paywall breach, in one of
 * two ways. Inside a TheaterActivity, the matching container's frames are swapped for a single
 * breach frame and the breach is reported to analytics. Otherwise, checkBreach(paidStatus)
 * launches BreachActivity. Both overloads return false for subscribers or non-premium content and
 * true when a breach was triggered.
 */
package com.news.metroreel.ui.breach

import android.content.Context
import android.content.Intent
import android.view.View
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.R
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.getContainerLayout
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.styles.Margin
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.layoutmanager.FramesLayoutManager
import com.news.screens.ui.theater.TheaterActivity
import java.util.Locale

class BreachManager private constructor(private val localContext: Context) {

    enum class BreachType {
        ARTICLE,
        CONTENT
    }

    companion object {

        // paid status of content that is behind the paywall
        private const val PAYWALL = "premium"

        /**
         * Builds a new manager on every call; nothing is cached between callers.
         */
        fun getInstance(context: Context): BreachManager {
            return BreachManager(context)
        }
    }

    /*
     * This method is used to check when a breach should occur from within TheaterActivity
     * It should be called for content that is being displayed on screen
     */
    suspend fun checkBreach(activity: TheaterActivity, screen: Screen<*>?, breachType: BreachType, analysisParams: BreachAnalysisParams? = null): Boolean {
        // check if user is subscribed
        if (AppUtils.isSubscriber(localContext)) {
            return false
        }

        // check if content type allows for breach
        if (screen != null &&
                (screen.metadata as? MEArticleScreenMetadata)?.paidStatus != PAYWALL &&
                (screen.metadata as? MECollectionScreenMetadata)?.paidStatus != PAYWALL) {
            // Example: article metadata with paidStatus "premium" fails the first comparison, so
            // the breach goes ahead; "free" article metadata, or metadata of neither type, returns
            // here. A null screen skips this check entirely.
            return false
        }

        // insert breach layout into the container showing this screen
        with(activity) {
            // The frame swap is posted to the view's queue, so it runs later on the UI thread.
            // Tracking and the true result below happen before it, and happen even if the view is
            // missing.
            findViewById<View>(R.id.content)?.post {
                theaterAdapter?.let {
                    // Casts every adapter screen to BaseContainerView and picks the first one
                    // showing this same screen.
                    val container = it.screens?.firstOrNull { s ->
                        (s as BaseContainerView<*>).screen == screen
                    }

                    container?.container?.let { bcv ->
                        val layoutManager = bcv.layoutManager as FramesLayoutManager
                        // Resets the container layout's margins to a default Margin before the
                        // breach frame is inserted.
                        layoutManager.getContainerLayout()?.margins = Margin()
                        // The breach frame is sized from the container's current height.
                        val params = BreachFrame.getParamsInstance(breachType, bcv.height)
                        params.screen = screen
                        // Replaces all of the container's frames with the single breach frame.
                        bcv.updateFrames(mutableListOf<FrameParams>(params))
                    }
                }
            }
        }

        // track article data
        (screen?.metadata as? MEArticleScreenMetadata)?.let { meta ->
            val articleParam = hashMapOf<String, Any>(
                    "article.id" to (meta.id ?: ""),
                    "article.name" to (meta.title?.lowercase(Locale.US) ?: ""),
                    "article.byline" to (meta.byline?.lowercase(Locale.US) ?: ""),
                    "article.source" to (meta.originalSource?.lowercase(Locale.US) ?: ""),
                    "article.date" to (meta.dateLive ?: ""),
                    "article.type" to (meta.paidStatus ?: ""),
                    "article.view" to "articleview"
            )

            trackBreachEvent(analysisParams, articleParam)

        }?: run {
            // Reached when the screen is null or its metadata is not article metadata;
            // trackBreachEvent returns Unit, so a completed let never falls through to here.
            trackBreachEvent(analysisParams, null)
        }

        return true
    }

    /**
     * @param paidStatus the article's paid status, or null
     *
     * Start breach activity if user is not subscribed using an articles paidStatus
     */
    suspend fun checkBreach(paidStatus: String?): Boolean {
        // check if user is subscribed
        if (AppUtils.isSubscriber(localContext)) {
            return false
        }

        // A null paid status also counts as not premium.
        if (paidStatus != PAYWALL) {
            return false
        }

        val intent = Intent(localContext, BreachActivity::class.java)

        localContext.startActivity(intent)

        return true
    }

    // region Helpers
    private fun trackBreachEvent(analysisParams: BreachAnalysisParams?, articleParams: HashMap<String, Any>?) {
        // Copies the article map so the caller's map is left unchanged; with no article data it
        // starts empty.
        val p = articleParams?.toMutableMap() ?: hashMapOf()
        // Every tracked breach event carries this marker, with or without article fields.
        p["breach.view"] = "breachview"

        analysisParams?.apply {
            tealiumRoute?.let { TealiumManager.trackPageView(it, contentType, p) }

            nielsenRoute?.let { route ->
                if (AppUtils.isNielsenEnabledInConfig(localContext) == true) {
                    with(NielsenManager.getInstance(localContext)) {
                        // The route is prefixed, so a route of "home" loads "breach-home".
                        loadMetadataJson("breach-$route")
                    }
                }
            }
        }
    }
    // endregion
}
