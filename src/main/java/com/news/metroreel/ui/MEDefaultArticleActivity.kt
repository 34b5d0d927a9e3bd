/*
 * Shows a theater of article screens and picks the starting screen from saved state, an intent
 * index or a deep-link "screenId" extra. onScreenShowing does the per-article work for article
 * screens with the expected metadata: it hides a stale updates flag, refreshes the bottom bar's
 * bookmark, comments and share button, starts a live-update poll, and reports the page view to
 * three analytics trackers. The poll is a self-rescheduling timer held in checkUpdates. It is
 * disposed before each restart and in onDestroy, together with the event-bus subscription. meNKApp
 * gates handleIntent so the launch intent is applied only on the first app load, while later
 * intents reload the app.
 */
package com.news.metroreel.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.news.analytics.ChartbeatManager
import com.news.analytics.TealiumManager
import com.sylavel.android_analytics.VidoraClient as VidoraTracker
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.news.metroreel.frame.model.menu.action.ShareProperties
import com.news.metroreel.frame.model.menu.action.createArticleShareIntent
import com.news.metroreel.network.NetworkChangeListener
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.ui.home.MEBaseHomeActivity
import com.news.metroreel.ui.savedarticles.BottomBarHelper
import com.news.metroreel.ui.savedarticles.MEStoredArticleMetadata
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.NetworkUtil
import com.news.metroreel.util.setStaticOrientation
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.util.DeviceUtils
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.models.StartCommentActivityEvent
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MEDefaultArticleActivity : MEBaseArticleActivity(), NetworkChangeListener {

    /**
     * Returned from getBreachType, so the base class treats these screens as article breach
     * points.
     */
    private val breachType = BreachManager.BreachType.ARTICLE

    /**
     * Only one poll is kept: startLiveUpdateRequest disposes the old subscription before storing a
     * new one.
     */
    private var checkUpdates: Disposable? = null
    /**
     * Event-bus subscription made in onCreate and disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private lateinit var bottomBarHelper: BottomBarHelper
    /**
     * Taken from the loaded theater so comment counts drawn later use the theater's text styles.
     */
    private var textStyles: List<FrameTextStyle>? = null
    private var analyticsScreenMetadata: MEArticleScreenMetadata? = null

    /**
     * Looked up lazily on first use, which has to come after the layout has been inflated.
     */
    private val updatesFlagView: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.article_new_updates_flag)
    }
    @Inject internal lateinit var requestParamsBuilder: RequestParamsBuilder
    @Inject internal lateinit var theaterRepository: TheaterRepository

    /**
     * Id of the article last shown; it hides the updates flag on a screen change and lets poll
     * results for other articles be ignored.
     */
    private var currentScreenId: String? = null
    /**
     * Null until the first onAppLoaded, so it works as a one-time guard for applying the launch
     * intent.
     */
    private var meNKApp: MENewskitApp? = null
    /**
     * Created on the first disconnect and reused for later ones.
     */
    private var snackbar: Snackbar? = null


    override fun createArticleMetadataByScreen(articleScreen: ArticleScreen<*>): StoredArticleMetadata {
        return MEStoredArticleMetadata(articleScreen)
    }

    override fun getBreachType(): BreachManager.BreachType {
        return breachType
    }

    /**
     * Position in the screen list to open; -1 means no index, so the base class's own target
     * screen is used.
     */
    protected var articleIndex = -1

    override fun initParams(intent: Intent?, savedState: Bundle?) {
        super.initParams(intent, savedState)
        // Saved state wins over the intent, so a recreated activity returns to the screen being
        // read rather than the one first opened.
        articleIndex = when {
            savedState != null -> savedState.getInt(ArticleTheaterActivity.CURRENT_SCREEN)
            else -> intent?.extras?.getInt(ARTICLE_INDEX) ?: -1
        }
    }

    override fun layoutId() = R.layout.custom_article_theater_content

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        if (meNKApp == null) {
            meNKApp = app as MENewskitApp
            // Passes false because the app is already being loaded here, so no extra loadApp call
            // is made.
            handleIntent(intent, false)
        }
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }

    /**
     * This is to handle Back button click of Android device and also Back button on the top bar: same function.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        GeneralUtils.setLightStatusBar(this, null)
        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate; the injected repository and params builder are only
        // used by the live-update poll.
        meApp.component.inject(this)
        // Ends the process when the app's signing certificate does not match the expected one.
        MEDefaultArticleActivity.verifySignature(this)
        // Needs the layout that super.onCreate inflates so the bottom bar view can be found.
        bottomBarHelper = BottomBarHelper(this, findViewById<ViewGroup>(R.id.article_bottom_bar), colorStyles)

        //register activity
        meApp.addActivityToActivitiesInStack(this.javaClass)
        // Comment events from the bus open the comments screen through the router, with that
        // screen as the only screen id.
        disposable = eventBus.observable().subscribe {

            when (it) {
                is StartCommentActivityEvent ->
                    router.goToScreen(
                        this,
                        listOf(it.commentsScreenId),
                        colorStyles,
                        it.commentsScreenId,
                        it.commentsTheaterId,
                        "comments",
                        null,
                        null
                    )
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MEApp).removeActivityToActivitiesInStack(this.javaClass)
        checkUpdates?.dispose()
        disposable?.dispose()
    }

    override fun onNetworkChanged(connected: Boolean) {
        if (connected) {
            // The snackbar is dismissed but kept, so a later disconnect shows the same instance
            // again.
            AppUtils.dismissWarningSnackbar(snackbar)
        } else {
            if (snackbar == null) {
                snackbar = Snackbar.make(
                    findViewById(R.id.article_root),
                    getString(R.string.snackbar_network_unavailable_message),
                    Snackbar.LENGTH_INDEFINITE
                )
            }
            AppUtils.showWarningSnackbar(this, snackbar)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Passes true so a new deep link reloads the app with the new screen.
            handleIntent(it, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsScreenMetadata?.let { trackTealium(it) }
    }

    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        super.onScreenShowing(screen, index)
        val screenMetadata = screen.metadata
        if (screen is ArticleScreen<*>
            && screenMetadata is MEArticleScreenMetadata
        ) {
            // The flag belongs to the previous article; showing the same article again keeps a
            // pending flag visible.
            if (screen.id != currentScreenId) {
                updatesFlagView.visibility = View.GONE
            }
            currentScreenId = screen.id
            updateBottomBar(screen, screenMetadata)
            // Starts polling for this screen and cancels a poll from an earlier screen if this one
            // has complete live-update data.
            requestLiveUpdate(screenMetadata)
            trackVidora(screen, screenMetadata)
            trackTealium(screenMetadata)
            trackChartbeat(screenMetadata)
        }
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {

        // Replaces the theater's screen list with the ids from the deep link or the base class.
        screenIds?.let {
            theater.screensIds = it
        }
        textStyles = theater.styles?.textStyles
        bottomBarHelper.textStyles = theater.styles?.textStyles
        val localScreenIds = screenIds.orEmpty()
        // The index is applied only when it falls inside the list: index 2 with three ids opens
        // the third screen, while index 3 is ignored. Clearing the target id and its intent extra
        // keeps the base class from jumping to another screen.
        if (articleIndex >= 0 && localScreenIds.size > articleIndex) {
            targetScreenId = null
            intent.removeExtra(ArticleTheaterActivity.TARGET_SCREEN_ID)
            setCurrentScreen(articleIndex)
        }

        super.onTheaterLoaded(app, theater, startWithNetwork)
    }

    private fun handleBack() {
        // When no home activity exists, home is opened first, so finishing this one leaves the
        // user on home.
        if (!MEBaseHomeActivity.isHomeExisting(this)) {
            (router as MERouter).goToHome(this)
        }
        finish()
    }

    private fun handleIntent(intent: Intent, needReload: Boolean) {
        // Only intents with a "screenId" extra change anything. theaterId falls back to TYPE when
        // the metadata has no deep-linking theater, and becomes null when there is no metadata.
        intent.getStringExtra("screenId")?.let { screenId ->
            theaterId = (app as MENewskitApp).metadata?.let { it.deepLinkingTheater ?: TYPE }
            screenIds = listOf(screenId)
            if (needReload) {
                loadApp(true)
            }
        }
    }

    private fun requestLiveUpdate(metadata: MEArticleScreenMetadata) {
        metadata.liveUpdate?.let {
            val interval = it.interval
            val theaterId = it.theaterId
            val screenId = it.screenId
            // All three fields are required. Without them no new poll starts; a poll from an
            // earlier screen keeps running, but its results fail the screen-id check.
            if (interval != null && theaterId != null && screenId != null) {
                startLiveUpdateRequest(interval.toLong(), theaterId, screenId)
            }
        }
    }

    private fun trackChartbeat(metadata: MEArticleScreenMetadata) {
        // Authors are joined with the default ", " separator; the value is null when there are no
        // authors.
        ChartbeatManager.trackNativePage(metadata.shareUrl, metadata.title, metadata.authors?.joinToString())
    }

    /**
     * Track current screen into Tealium
     */
    private fun trackTealium(metadata: MEArticleScreenMetadata) {
        // Skipped while a breach is showing, so a blocked article is not reported as viewed.
        if (isBreachShowing) {
            return
        }
        // Missing values are sent as empty strings, and text is lowercased with Locale.US so the
        // result does not depend on the device locale.
        val variables = HashMap<String, String>()
        variables["article.id"] = metadata.id ?: ""
        variables["article.name"] = metadata.title?.lowercase(Locale.US) ?: ""
        variables["article.byline"] = metadata.byline?.lowercase(Locale.US) ?: ""
        variables["article.source"] = metadata.originalSource?.lowercase(Locale.US) ?: ""
        variables["article.date"] = metadata.dateLive ?: ""
        variables["article.type"] = metadata.paidStatus ?: ""
        variables["article.view"] = "articleview"
        TealiumManager.trackPageView(metadata.route.toString(), metadata.contentType, variables)
    }

    /**
     * Track current screen into Vidora
     */
    private fun trackVidora(screen: ArticleScreen<*>, metadata: MEArticleScreenMetadata) {
        // Signed-out users are tracked with an empty id; a signed-in user whose profile has no id
        // is not tracked.
        var thinkId = AuthAPI.getInstance(applicationContext).userProfile?.thinkId
        if (!AuthAPI.getInstance(applicationContext).isAuthenticated) {
            thinkId = ""
        }
        // Falls back to the screen id when the metadata has no id.
        val id = metadata.id ?: screen.id
        if (thinkId != null && id != null) {
            VidoraTracker.trackPageview(
                thinkId, id, DeviceUtils.checkIsTablet(applicationContext),
                "YOUR_VIDORA_API_KEY"
            )
        }
    }

    private fun updateBottomBar(screen: ArticleScreen<*>, metadata: MEArticleScreenMetadata) {
        // Set first because updateCommentsCount is handed this stored metadata.
        bottomBarHelper.currentStoredArticleMetadata = MEStoredArticleMetadata(screen)
        metadata.id?.let {
            bottomBarHelper.updateBookmarkIcon(it)
            bottomBarHelper.updateCommentsCount(it, bottomBarHelper.currentStoredArticleMetadata!!, textStyles)
        }
        val shareSubject = metadata.title
        val shareUrl = metadata.shareUrl
        // The share button is wired only when both the title and the URL exist.
        if (shareSubject != null && shareUrl != null) {
            findViewById<ImageView>(R.id.share_image_view)?.setOnClickListener {
                val siteHost = getString(R.string.app_link_host)
                // The host is swapped for the app link host; the shared text is the title, a blank
                // line, then the URL.
                val newUrl = NetworkUtil.replaceHostInUrl(shareUrl, siteHost)
                startActivity(
                    createArticleShareIntent(
                        ShareProperties(
                            shareSubject,
                            shareSubject,
                            "$shareSubject\n\n$newUrl"
                        )
                    )
                )
            }
        }
    }

    private fun startLiveUpdateRequest(interval: Long, theaterId: String, screenId: String) {
        // Takes the part before the first dot, e.g. "123.live" gives "123". screenId must contain
        // a dot, because indexOf returns -1 otherwise and substring then throws.
        val currentScreenId = screenId.substring(0, screenId.indexOf("."))
        checkUpdates?.dispose()
        // A one-shot timer waits the interval in seconds and then force-fetches the screen. The
        // handlers start the next round, so polling goes on until it is disposed.
        checkUpdates = Observable
            .timer(interval, TimeUnit.SECONDS)
            .flatMap {
                theaterRepository.forceFetch(theaterId, requestParamsBuilder.buildParams(theaterId, listOf(screenId)))
            }
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val screen = it.screens?.firstOrNull()
                val metadata = screen?.metadata as? MEArticleScreenMetadata
                // When the fetched screen has no such metadata or no update count, no next round
                // is scheduled and polling stops.
                metadata?.numberOfUpdates?.let { numberOfUpdates ->
                    if (numberOfUpdates > 0 && currentScreenId == this.currentScreenId) {
                        // Fills the count into the flag text, e.g. 3 gives the string resource
                        // formatted with 3.
                        updatesFlagView.findViewById<TextView>(R.id.new_updates_text).text = String.format(resources.getString(R.string.new_updates_flag), numberOfUpdates)
                        updatesFlagView.visibility = View.VISIBLE
                        updatesFlagView.setOnClickListener {
                            app?.let {
                                // Tapping reloads the theater from the network and hides the flag.
                                loadTheater(it, true)
                                updatesFlagView.visibility = View.GONE
                            }
                        }
                    }
                    startLiveUpdateRequest(interval, theaterId, screenId)
                }
            }, {
                // A failed fetch retries after another full interval.
                startLiveUpdateRequest(interval, theaterId, screenId)
            })
    }

    companion object {
        const val TYPE = "article"
        const val ARTICLE_INDEX = "article_index"

        /**
         * Exits the app when the signing certificate doesn't match the expected one.
         */
        @JvmStatic
        fun verifySignature(context: Context) {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signature = packageInfo.signatures!![0]
            // Hashes the char string of the first signature and exits with status 0 when the
            // result differs from the fixed value.
            val hashCode = signature.toCharsString().hashCode()
            if (hashCode.toString() != "-565831522") {
                System.exit(0)
            }
        }
    }

}
