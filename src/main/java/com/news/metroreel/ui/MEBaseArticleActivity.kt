/*
 * Base screen for paged article theaters. `onCreate` locks orientation and subscribes to the event
 * bus, `onStop` disposes that subscription and `onRestart` renews it. Each time a page shows,
 * `onScreenShowing` may drop ad frames, records the screen id that `onResume` later uses for
 * Nielsen, tags web view frames with screen metadata, and runs a breach check whose result gates
 * Nielsen loading. Podcast playback goes through a shared helper that is synced on resume, fed by
 * frame actions and told when the theater loads. Subclasses supply only the breach type.
 */
package com.news.metroreel.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitAppMetaData
import com.news.metroreel.R
import com.news.metroreel.frame.MEWebViewFrameParams
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.news.metroreel.ui.breach.BreachAnalysisParams
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.setDefaultPersistedScreen
import com.news.metroreel.util.setStaticOrientation
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.analytics.models.ContainerInfo.SourceInitiation
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterAdapter.ScreenLoadListener
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.ShowBreachEvent
import com.sylavel.newscomau.app.ui.collection.PodcastCollectionActivity
import com.sylavel.newscomau.app.utils.FrameActionListener
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PlayerUtils
import com.sylavel.newscomau.app.utils.PodcastFrameHelper
import com.sylavel.newscomau.app.utils.ScreenShowingCallback
import com.sylavel.newscomau.app.utils.SharedPreferencesManager
import com.sylavel.newscomau.app.utils.TausAudioFrameListener
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.sylavel.newskit.ui.article.theater.ArticleTheaterAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Concrete subclasses must implement getBreachType, which picks the kind of breach check run for
 * every shown screen.
 */
abstract class MEBaseArticleActivity : ArticleTheaterActivity(), ScreenShowingCallback,
    PodcastCollectionActivity, FrameActionListener {

    /**
     * Receives page-selected and screen-loaded events after the base class has handled them.
     */
    private val screenShowingCallbackHelper = ScreenShowingCallbackHelper(this)

    protected lateinit var meApp: MEApp
        private set

    // The following fields enables analytics to send screen to nielsen analytics
    private var analyticsScreenId: String? = null
    /**
     * Created on first use, which is the first shown screen or the first ShowBreachEvent.
     */
    private val breachManager: BreachManager by lazy {
        BreachManager.getInstance(this)
    }
    private val podcastFrameHelper by lazy { PodcastFrameHelper(this) }
    /**
     * Holds the event bus subscription. It is set in subscribeToEventBus and cleared in onStop, so
     * only a started activity listens.
     */
    private var disposable: Disposable? = null

    private val sharedPreferencesManager by lazy {
        SharedPreferencesManager(this)
    }
    private val authApi by lazy {
        AuthAPI.getInstance(this)
    }

    /**
     * Written inside a coroutine once checkBreach returns, so it keeps the previous page's value
     * until that check finishes.
     */
    protected var isBreachShowing = false

    /**
     * Before any screen has shown, analyticsScreenId is null and the Nielsen reload is skipped.
     * Only a true config result triggers it.
     */
    override fun onResume() {
        super.onResume()

        // analyticsScreenId and Nielsen Analytics is enabled.
        if (analyticsScreenId != null && AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
            // Load Nielsen metadata json using the stored screen id
            NielsenManager.getInstance(this)
                .loadMetadataJson(analyticsScreenId!!)
        }

        podcastFrameHelper.syncPlayer()

        // Clears a stale playing flag when no audio service is alive, for example after the
        // process was killed during playback.
        if (!PlayerUtils.isAudioServiceRunning(application)) {
            podcastFrameHelper.sharedPreferencesManager.setIsPlayingMedia(false)
        }

        // Re-read on every resume so login or subscription changes made on other screens are seen
        // here.
        sharedPreferencesManager.setIsLoggedIn(authApi.isAuthenticated())
        sharedPreferencesManager.setIsSubscriber(authApi.isSubscriber())
    }

    protected abstract fun getBreachType(): BreachManager.BreachType

    /**
     * The viewPager will call this method when a page is selected.
     * @param pageSelected the selected page index
     */
    override fun onPageSelected(pageSelected: Int) {
        super.onPageSelected(pageSelected)
        // Runs after the base class so the helper sees the updated page state.
        screenShowingCallbackHelper.onPageSelected(pageSelected)
    }

    /*
     * This is the callback that will be called when a page's screen has been loaded.
     * @param position the position of the page
     * @param screen the loaded screen
     */
    override fun onScreenLoaded(position: Int, screen: ArticleScreen<*>) {
        super.onScreenLoaded(position, screen)
        screenShowingCallbackHelper.onScreenLoaded(position, screen)
    }

    /*
     * this method will called for each page when it open
     */
    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        // Filter out each ad frame when thinkId API is ready, remove rendering ad space
        // for each frame on the same screen
        if (authApi.isThinkIdReady()) {
            // Keeps every frame whose type is not "ad", in its original order. For example, five
            // frames with two ads leave three.
            val updatedFrameList = screen.frames.filter { it.type != "ad" }.toMutableList()

            // Written back to the screen so the metadata tagging and the breach check below work
            // on the filtered list.
            screen.frames = FrameList(updatedFrameList)

            // Finds the page view already built for this screen id. The cast relies on every
            // adapter page being an ArticleScreenView, which getPageView guarantees for pages it
            // creates.
            val containerView =
                theaterAdapter?.screens?.firstOrNull {
                    (it as ArticleScreenView).screen?.id == screen.id
                }

            // If no page view matches, nothing on screen is redrawn; only the model has changed.
            containerView?.container?.updateFrames(updatedFrameList)
        }

        // Store the screen id for later analytics use
        analyticsScreenId = screen.id

        // Null when the metadata is of another type, which leaves path and contentType null too.
        val meArticleScreenMetadata = (screen.metadata as? MEArticleScreenMetadata)
        // Builds route, slash, then the trimmed lowercase title. For example, route "news/sport"
        // and title " Big Match " give "news/sport/big match".
        val path = meArticleScreenMetadata?.let {
            "${it.route}/${it.title?.trim()?.lowercase(Locale.getDefault())}"
        }

        val breachParams = BreachAnalysisParams(
            nielsenRoute = screen.id,
            tealiumRoute = path,
            contentType = meArticleScreenMetadata?.contentType
        )
        // Gives each web view frame the screen's metadata so it can use the article's route, title
        // or content type.
        screen.frames.forEach { frame ->
            if(frame is MEWebViewFrameParams) {
                frame.meArticleScreenMetadata = screen.metadata as? MEArticleScreenMetadata
            }
        }

        // The check runs in the lifecycle scope, so it is cancelled if the activity is destroyed.
        // Nielsen metadata loads only when checkBreach returns false.
        lifecycleScope.launch {
            isBreachShowing = breachManager.checkBreach(this@MEBaseArticleActivity, screen, getBreachType(), breachParams)
            // Only load Nielsen metadata when no breach is showing
            if (!isBreachShowing) {
                if (AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
                    // Load Nielsen metadata json using the stored screen id
                    NielsenManager.getInstance(this@MEBaseArticleActivity)
                        .loadMetadataJson(screen.id)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button closes this activity instead of navigating up to a parent.
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate from the portrait_only boolean resource.
        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the application is not an MEApp.
        meApp = application as MEApp

        subscribeToEventBus()
    }

    // Breach events are checked on the lifecycle scope while the activity is started.
    private fun subscribeToEventBus() {
        // Only ShowBreachEvent is handled. The two branches are exclusive: a content check runs
        // when both the activity and the screen are present, otherwise the "premium" check runs.
        disposable = eventBus.observable()
            .subscribe { event ->
                if (event is ShowBreachEvent) {
                    lifecycleScope.launch {
                        val theaterActivity = event.theaterActivity
                        val screen = event.screen
                        if (theaterActivity != null && screen != null) {
                            breachManager.checkBreach(
                                theaterActivity,
                                screen,
                                BreachManager.BreachType.CONTENT
                            )
                        }
                        if (event.theaterActivity == null || event.screen == null) {
                            breachManager.checkBreach("premium")
                        }
                    }
                }
            }
    }

    /**
     * onStop disposed the subscription, so it is renewed here. The first start follows onCreate,
     * which has already subscribed.
     */
    override fun onRestart() {
        super.onRestart()
        subscribeToEventBus()
    }

    override fun onStop() {
        // Disposed before super.onStop so no breach event is handled while stopped.
        disposable?.dispose()
        disposable = null
        super.onStop()
    }

    override fun <T : Any?> frameAction(value: T, playerState: PlayerState) {
        // Values that are not MEMedia are ignored. The player is shown before the media and player
        // state are applied to it.
        if (value is MEMedia) {
            podcastFrameHelper.showPodcastPlayer()
            podcastFrameHelper.applyMediaToPlayer(value, playerState)
        }
    }

    override fun setAudioFrameListener(listener: TausAudioFrameListener?) {
        podcastFrameHelper.attachAudioFrameListener(listener)
    }

     override fun onTheaterLoaded(
         app: App<*>,
         theater: Theater<out Screen<*>, *>,
         startWithNetwork: Boolean
     ) {
        // This local shadows the meApp property and holds the app's metadata, not the Application
        // object.
        val meApp = app.metadata as? MENewskitAppMetaData
        // Update the theater by default persisted screen if it is null
        val persistedScreen = theater.persistedScreen
        if (persistedScreen == null) {
            // Makes sure a persisted screen exists before the default player frame is added to it.
            theater.setDefaultPersistedScreen()
            theater.persistedScreenPosition
        }

        if (meApp != null) {
            // Appends the configured player frame to the persisted screen before
            // super.onTheaterLoaded uses the theater. The cast requires that frame list to be
            // mutable.
            meApp.defaultAndroidPlayerFrame?.let {
                (theater.persistedScreen?.frames as MutableList<FrameParams>).add(it)
            }
        }
        super.onTheaterLoaded(app, theater, startWithNetwork)
    }

    override fun getAdapter(
        app: App<*>,
        startWithNetwork: Boolean
    ): TheaterAdapter<out Screen<*>> {
        // This activity is passed as the ScreenLoadListener, which is how onScreenLoaded above
        // receives loaded pages. The domain is passed as null.
        return ArticleCustomTheaterAdapter(
            this,
            theaterId,
            screenIds,
            app,
            startWithNetwork,
            SourceInitiation.USER,
            this,
            null)
    }

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        // The base theater load runs first, then the podcast helper does its own loading.
        super.loadTheater(app, startWithNetwork)
        podcastFrameHelper.loadTheater()
    }

    /**
     * The non-null assertions throw if context, theaterId or screenIds is null.
     */
    private class ArticleCustomTheaterAdapter(
        context: Context?, theaterId: String?, screenIds: List<String>?, app: App<*>, startWithNetwork: Boolean,
        sourceInitiation: SourceInitiation, screenScreenLoadListener: ScreenLoadListener<ArticleScreen<*>>, domain: String?
    ) : ArticleTheaterAdapter(context!!, theaterId!!, screenIds!!, app, startWithNetwork, sourceInitiation, screenScreenLoadListener, domain) {
        /**
         * The domain is not passed on; every page view is built with a null domain.
         */
        override fun getPageView(
            context: Context,
            theaterId: String,
            id: String,
            position: Int,
            app: App<*>,
            sourceInitiation: SourceInitiation,
            startWithNetwork: Boolean,
            loadCallback: Consumer<ArticleScreen<*>>?,
            errorCallback: Consumer<Throwable>?,
            applicationHandler: ApplicationHandler?,
            screenState: Bundle?
        ): View {
            // Each page is shown with the custom article screen view
            return ArticleCustomScreenView(
                context,
                id,
                theaterId,
                app,
                loadCallback,
                errorCallback,
                null,
                screenState)
        }
    }

    /**
     * The load and error callbacks must be non-null, or the assertions in the super call throw.
     */
    private class ArticleCustomScreenView : ArticleScreenView {
        constructor(
            context: Context,
            screenId: String,
            theaterId: String,
            app: App<*>?,
            loadCallback: Consumer<ArticleScreen<*>>?,
            errorCallback: Consumer<Throwable>?,
            domain: String?,
            screenState: Bundle?
        ) : super(context, screenId, theaterId, app, loadCallback!!, errorCallback!!, domain, screenState) {
        }
    }
}
