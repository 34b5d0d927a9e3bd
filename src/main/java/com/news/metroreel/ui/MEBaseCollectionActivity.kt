/*
 * Hosts a paged collection theater in which each page is an MECollectionView that loads a
 * collection screen. A page can swap its container for filtered results, and it turns on paging
 * when its last frame is a pagination loader. The activity sets up the toolbar and back
 * navigation, and it listens to the event bus from onCreate or onRestart until onStop to run
 * breach checks. On resume it refreshes Nielsen metadata and the stored login state. Before
 * handing the theater to the superclass it adds the app's default player frame to the persisted
 * screen. Podcast playback actions go through a PodcastFrameHelper.
 */
package com.news.metroreel.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitAppMetaData
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.MEArticleFrameParams
import com.news.metroreel.frame.MECollectionPaginator
import com.news.metroreel.frame.MEPaginationLoaderFrameParams
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.repository.ScreenQuery
import com.news.metroreel.repository.ScreenQueryFilterHandler
import com.news.metroreel.ui.breach.BreachAnalysisParams
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.ui.home.MEBaseHomeActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.MERequestParamsBuilderImpl
import com.news.metroreel.util.setDefaultPersistedScreen
import com.news.metroreel.util.setStaticOrientation
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.container.Container
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.persistedscreen.PersistedScreenConfig
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenter
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.ShowBreachEvent
import com.sylavel.newscomau.app.ui.collection.PodcastCollectionActivity
import com.sylavel.newscomau.app.utils.FrameActionListener
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PlayerUtils
import com.sylavel.newscomau.app.utils.PodcastFrameHelper
import com.sylavel.newscomau.app.utils.ScreenShowingCallback
import com.sylavel.newscomau.app.utils.SharedPreferencesManager
import com.sylavel.newscomau.app.utils.TausAudioFrameListener
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base class for a theater activity which has a ScreenShowingCallback hosted within.
 */
abstract class MEBaseCollectionActivity : CollectionTheaterActivity(), ScreenShowingCallback, PodcastCollectionActivity, FrameActionListener {

    /**
     * Receives the page-selected and screen-loaded events that this activity forwards in
     * onPageSelected and onScreenLoaded.
     */
    private val screenShowingCallbackHelper = ScreenShowingCallbackHelper(this)
    /**
     * Assigned in onCreate from the application object, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meApp: MEApp
        private set
    /**
     * Holds the route or id of the last screen shown, set in onScreenShowing; onResume reuses it
     * to reload Nielsen metadata, and it stays null until a screen has shown.
     */
    private var analyticsAssetId: String? = null

    protected val breachManager: BreachManager by lazy {
        BreachManager.getInstance(this)
    }

    private val podcastFrameHelper: PodcastFrameHelper by lazy {
        PodcastFrameHelper(this)
    }

    private val sharedPreferencesManager: SharedPreferencesManager by lazy {
        SharedPreferencesManager(this)
    }

    private val authApi: AuthAPI by lazy {
        AuthAPI.getInstance(this)
    }

    /**
     * The event bus subscription; created in onCreate and again in onRestart, and disposed and
     * cleared in onStop.
     */
    private var disposable: Disposable? = null

    /**
     * Adapter for this collection theater. Builds an [MECollectionView] for each configured screen id.
     */
    open class MECollectionPagerAdapter(
            context: Context?,
            theaterId: String?,
            screenIds: List<String>?,
            app: App<*>,
            startWithNetwork: Boolean,
            sourceInitiation: ContainerInfo.SourceInitiation,
            screenScreenLoadListener: TheaterAdapter.ScreenLoadListener<CollectionScreen<*>>,
            applicationHandler: ApplicationHandler
    ) : CollectionTheaterAdapter(context!!, theaterId!!, screenIds!!, app, startWithNetwork, sourceInitiation, screenScreenLoadListener,
            applicationHandler) {
        /**
         * Ignores position and the given applicationHandler and passes a null domain;
         * MECollectionView applies !! to both callbacks, so a null loadCallback or errorCallback
         * fails here.
         */
        override fun getPageView(
                context: Context,
                theaterId: String,
                id: String,
                position: Int,
                app: App<*>,
                sourceInitiation: ContainerInfo.SourceInitiation,
                startWithNetwork: Boolean,
                loadCallback: Consumer<CollectionScreen<*>>?,
                errorCallback: Consumer<Throwable>?,
                applicationHandler: ApplicationHandler?,
                screenState: Bundle?
        ): View {
            return MECollectionView(context, id, theaterId, app, null, startWithNetwork,
                    loadCallback, errorCallback, null, screenState)
        }
    }

    override fun getAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // This activity serves as both the screen load listener and the application handler, and
        // the source initiation is fixed to USER.
        return MECollectionPagerAdapter(this, theaterId, screenIds, app, startWithNetwork, ContainerInfo.SourceInitiation.USER, this, this)
    }

    override fun getPagerListener(app: App<*>): METheaterWithTabsListener {
        // Fails fast with IllegalStateException when the toolbar or barStyleManager has not been
        // set up yet, rather than building a listener with missing parts.
        val toolbar = toolbar
                ?: throw IllegalStateException("getPagerListener called with a null toolbar.")
        val barStyleManager = barStyleManager
                ?: throw IllegalStateException("getPagerListener called with a null barStyleManager.")

        // Passing ::onPageSelected sends swipe and tab changes back into this activity, which also
        // forwards them to screenShowingCallbackHelper.
        return METheaterWithTabsListener(
                this,
                theaterId,
                toolbar,
                barStyleManager,
                getScreenIds(app),
                getTitles(app),
                colorStyles,
                imageLoader,
                appConfig,
                colorStyleHelper,
                barStyleApplier,
                ::onPageSelected,
                tabs,
                tabBarColorBackground,
                tabBarImageBackground)
    }

    private fun handleBack() {
        // make sure the user lands on the home screen when leaving the collection
        if (!MEBaseHomeActivity.isHomeExisting(this)) {
            (router as MERouter).goToHome(this)
        }
        // finish runs in both branches; the cast to MERouter throws ClassCastException if the
        // router is of another type.
        finish()
    }

    fun hideTabs() {
        // The view is looked up as nullable, so a layout without collection_tab_bg is skipped
        // instead of failing.
        val tabBg: View? = findViewById(R.id.collection_tab_bg)
        tabBg?.visibility = View.GONE
    }

    fun showTabs() {
        // Same lookup as hideTabs; only the tab background's visibility changes.
        val tabBg: View? = findViewById(R.id.collection_tab_bg)
        tabBg?.visibility = View.VISIBLE
    }

    override fun initToolbar() {
        super.initToolbar()
        // enable the up arrow in toolbar
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The up arrow is configured on the current support action bar before the toolbar is
            // set as the action bar.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        setSupportActionBar(toolbar)
    }

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        super.loadTheater(app, startWithNetwork)
        // Runs after the superclass has started loading the theater.
        podcastFrameHelper.loadTheater()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is locked from the portrait_only resource before the superclass creates
        // the activity.
        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)
        meApp = application as MEApp
        // Dependency injection runs after super.onCreate, so injected members are not ready while
        // the superclass is creating.
        meApp.component.inject(this)
        GeneralUtils.setLightStatusBar(this, null)

        subscribeToEventBus()
    }

    private fun subscribeToEventBus() {
        // Only ShowBreachEvent is handled and other events are ignored. When both the theater
        // activity and the screen are present, a content breach check runs for that screen; if
        // either is missing, the "premium" breach check runs instead. Both checks run in
        // lifecycleScope.
        disposable = eventBus.observable().subscribe { event ->
            // BREACHES
            if(event is ShowBreachEvent){
                event.theaterActivity?.let { theaterActivity ->
                    event.screen?.let { screen ->
                        lifecycleScope.launch {
                            breachManager.checkBreach(theaterActivity, screen, BreachManager.BreachType.CONTENT)
                        }
                    }
                }

                if(event?.theaterActivity == null || event?.screen == null) {
                    // load premium screen
                    lifecycleScope.launch {
                        breachManager.checkBreach("premium")
                    }
                }
            }

        }

    }

    /**
     * Returns true without adding any items; the toolbar's up arrow still reaches
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle when the up arrow is clicked in the toolbar
        if (item.itemId == android.R.id.home) {
            handleBack()
            return true
        }
        // Items other than the up arrow go to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Page changed externally (swipe or tab change)
     */
    override fun onPageSelected(pageSelected: Int) {
        // The superclass handles the selection first, then the helper is told.
        super.onPageSelected(pageSelected)
        screenShowingCallbackHelper.onPageSelected(pageSelected)
    }

    override fun onResume() {
        super.onResume()
        // Nielsen metadata is reloaded only after a screen has recorded an asset id; comparing
        // with == true treats a null config result as disabled.
        this.analyticsAssetId?.let { assetId ->

            if(AppUtils.isNielsenEnabledInConfig(applicationContext) == true){
                NielsenManager.getInstance(applicationContext).loadMetadataJson(assetId)
            }
        }

        podcastFrameHelper.syncPlayer()
        // If the audio service is not running, the stored playing flag is cleared so it does not
        // claim playback after resume.
        if (PlayerUtils.isAudioServiceRunning(application).not()) {
            podcastFrameHelper.sharedPreferencesManager.setIsPlayingMedia(false)
        }
        // update the logged in status in the shared preferences.
        sharedPreferencesManager.setIsLoggedIn(authApi.isAuthenticated)
        // The subscriber flag is refreshed from the same auth instance as the login flag.
        sharedPreferencesManager.setIsSubscriber(authApi.isSubscriber)
    }

    /**
     * On screen loaded callback.
     */
    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        // The menu's My News and My Local frames read the followed feeds a screen comes with.
        (screen.metadata as? MECollectionScreenMetadata)?.personalisedNavigations?.let { AppPreferences.setC3poPersonalizedNavigation(it) }
        // The personalised navigations are stored only when the metadata is
        // MECollectionScreenMetadata and the list is non-null, before the superclass and the
        // helper are notified.
        super.onScreenLoaded(position, screen)
        screenShowingCallbackHelper.onScreenLoaded(position, screen)
    }

    /**
     * On screen showing callback.
     */
    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        // Uses the metadata route and falls back to the screen id; for example, a screen with id
        // "abc" and no route gives "abc".
        var assetId = (screen.metadata as? MECollectionScreenMetadata)?.route ?: screen.id
        // Stored before the breach check, so onResume can reuse it even when a breach screen was
        // shown.
        this.analyticsAssetId = assetId

        var breachParams: BreachAnalysisParams = BreachAnalysisParams(assetId)
        lifecycleScope.launch {
            // analyticsAssetId is read when the check finishes, so it can hold the id of a screen
            // shown later than this one.
            if(!breachManager.checkBreach(this@MEBaseCollectionActivity, screen, BreachManager.BreachType.CONTENT, breachParams)){
                // only load / refresh the nielsen library if no breach screen was shown
                analyticsAssetId?.let { assetId ->
                    if(AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
                        NielsenManager.getInstance(applicationContext).loadMetadataJson(assetId)
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The subscription was disposed in onStop, so it is recreated whenever the activity comes
        // back.
        subscribeToEventBus()
    }

    override fun onStop() {
        // Disposed before super.onStop, and cleared so that the next subscribeToEventBus starts
        // fresh.
        disposable?.dispose()
        disposable = null
        super.onStop()
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        // The ids from getScreenIds replace the theater's own list; tabs show only when there is
        // more than one id, so a single id hides them.
        getScreenIds()?.let { screenIds ->
            theater.screensIds = screenIds
            if (screenIds.size > 1) {
                showTabs()
            } else {
                hideTabs()
            }
        }
        val appMetaData = app.metadata as? MENewskitAppMetaData

        // Set player frame
        if (theater.persistedScreen == null) {
            // Creates a persisted screen when the theater has none, so the default player frame
            // below has a frame list to go into.
            theater.setDefaultPersistedScreen()
        }
        // The app's default Android player frame, if configured, is added to the persisted
        // screen's frames, which are cast to a MutableList for this.
        appMetaData?.defaultAndroidPlayerFrame?.let { defaultPlayerFrame ->
            (theater.persistedScreen?.frames as MutableList<FrameParams>).add(defaultPlayerFrame)
        }

        // The superclass always receives false for startWithNetwork, whatever value this method
        // was given.
        super.onTheaterLoaded(app, theater, false)


        tabs?.let { tabs ->
            getScreenIds()?.let {
                // Tab text styling runs after the superclass has loaded the theater, using the tab
                // that is currently selected.
                tabs.setupTabTextStyle(getBarStyleManager(app), colorStyleHelper, it, colorStyles, tabs.selectedTabPosition)
            }
        }
    }

    override fun setAudioFrameListener(listener: TausAudioFrameListener) {
        // The listener is passed to the podcast helper; this activity keeps no reference to it.
        podcastFrameHelper.attachAudioFrameListener(listener)
    }

    override fun <T> frameAction(value: T, playerState: PlayerState) {
        // Only MEMedia values act; any other type is silently ignored. The player is shown before
        // the media and the player state are applied.
        when (value) {
            is MEMedia -> {
                podcastFrameHelper.showPodcastPlayer()
                podcastFrameHelper.applyMediaToPlayer(value, playerState)
            }
        }
    }

    override fun setPersistentScreenPosition(mode: Theater.PersistedScreenMode?, position: Theater.PersistedScreenPosition?) {
        // Nothing moves unless both the mode and the position are given.
        if (mode != null && position != null) {
            PersistedScreenPresenter(this, this).movePersistedScreenByConfig(PersistedScreenConfig(mode, position))
        }
    }


    /**
     * Custom [CollectionScreenView] with helpers to replace ScreenKit's Container with
     * a Container that paginates the collection frames.
     */
    class MECollectionView(context: Context,
                           screenId: String,
                           theaterId: String,
                           app: App<*>?,
                           applicationHandler: ApplicationHandler?,
                           startWithNetwork: Boolean,
                           loadCallback: Consumer<CollectionScreen<*>>?,
                           errorCallback: Consumer<Throwable>?,
                           domain: String?,
                           screenState: Bundle?)
        : CollectionScreenView(context,
            screenId,
            theaterId,
            app,
            applicationHandler,
            startWithNetwork,
            loadCallback!!,
            errorCallback!!,
            domain,
            screenState), ScreenQueryFilterHandler {


        /**
         * When set, applyFilter reapplies this filter and ignores the one passed in.
         */
        var currentFilter: Filter? = null
        /**
         * Mirrored into the request params builder's screenFiltersMap under the container id;
         * requestFilteredScreen clears both when its request completes or fails.
         */
        private var currentScreenAPIFilters: MutableSet<ScreenQuery.Filter> = mutableSetOf()

        init {
            (context.applicationContext as MEApp).component.inject(this)
            // The view id comes from the hash of the screen id; toContainer later resets it from
            // the loaded screen's id.
            id = screenId.hashCode()
        }

        /**
         * Replaces the collections container with the screen from the response.
         */
        private fun replaceContainer(container: Container, parent: ViewGroup) {
            // The old container is found by R.id.container, told it is going away and removed. The
            // new one takes over the same id and is inserted at index 0, filling the parent, so
            // later lookups find it and it draws beneath the parent's other children.
            val oldContainer = parent.findViewById<View>(R.id.container) as Container
            oldContainer.willDestroy()
            parent.removeView(oldContainer)
            container.id = R.id.container
            val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
            parent.addView(container, 0, lp)
        }

        override fun applyFilter(filter: Filter) {
            // Once currentFilter is set, every call reapplies it to the superclass, and the new
            // filter is never used.
            currentFilter?.let { currentFilter ->
                super.applyFilter(currentFilter)
            }
                    ?: run {
                super.applyFilter(filter) // saves the Filter and triggers network()

            }
        }

        override fun getCurrentScreenAPIFilters(): MutableSet<ScreenQuery.Filter> = (currentScreenAPIFilters)

        override fun network(): Observable<CollectionScreen<*>> {
            val networkObservable = super.network()
            // A refreshDateTime earlier than now triggers a fetch that bypasses the cache. For
            // example, a refresh time of 10:00 read at 10:05 refetches; a null refresh time keeps
            // the screen as it is.
            return networkObservable.flatMap { screen ->
                // if the network response is stale, get the latest data again (cache could be stale => stale-while-revalidate pattern)
                if (screen.refreshDateTime != null && screen.refreshDateTime!!.time < System.currentTimeMillis()) {
                    super.networkNoCache()
                } else {
                    Observable.just(screen)
                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Clears the in and out animations on every attach, so content swaps in this view are
            // not animated.
            inAnimation = null
            outAnimation = null
        }

        override fun requestFilteredScreen(screenQueryFilters: MutableSet<ScreenQuery.Filter>): Observable<CollectionScreen<*>> {
            // The filters are stored first, including in the request params builder's map, before
            // the cached and network request is built.
            setCurrentScreenAPIFilters(screenQueryFilters)
            var ss = super.cachedAndNetwork()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Runs on the main thread for each emission, so the cached and the network
                        // result can each rebuild the container. The private screenId field of
                        // CollectionScreenView is set by reflection to the container info id
                        // before the swap.
                        Timber.d(it.toString())
                        val containerParent = container?.parent as ViewGroup
                        val newContainer = toContainer(it)
                        val field = CollectionScreenView::class.java.getDeclaredField("screenId")
                        field.isAccessible = true
                        field.set(this, containerInfo?.id)
                        replaceContainer(newContainer, containerParent)
                    }
                    .doOnError {
                        // Clearing the filters on error, and likewise on completion, means the
                        // next request runs without them.
                        currentScreenAPIFilters.clear()
                        (requestParamsBuilder as MERequestParamsBuilderImpl).screenFiltersMap.clear()
                    }
                    .doOnComplete {

                        currentScreenAPIFilters.clear()
                        (requestParamsBuilder as MERequestParamsBuilderImpl).screenFiltersMap.clear()
                    }
            return ss
        }

        override fun setCurrentScreenAPIFilters(value: MutableSet<ScreenQuery.Filter>) {
            currentScreenAPIFilters = value
            // Without container info only the local set changes and the builder's map is left
            // untouched.
            containerInfo?.let { info ->
                (requestParamsBuilder as MERequestParamsBuilderImpl).screenFiltersMap[info.id] = currentScreenAPIFilters
            }
        }

        /**
         * Initialize our [Container] with the screen frames.
         * Enables paging when the last frame is a pagination loader and drops the screen ids
         * of articles that are already part of the screen frames.
         *
         * @param screen Screen object to build the container for.
         * @return A Container for this page.
         */
        override fun toContainer(screen: CollectionScreen<*>): Container {
            // The view id is reset from the loaded screen's id, which may differ from the id it
            // was created with.
            this.id = screen.id.hashCode()
            val container = super.toContainer(screen)

            // Paginate!
            val paginationLoaderFrameParams = screen.frames.last() as? MEPaginationLoaderFrameParams
            if (paginationLoaderFrameParams != null) {
                val cursor = paginationLoaderFrameParams.cursor

                // Paging is enabled only when the loader frame has a cursor and the container info
                // has a theater; the request type falls back to "default".
                if (cursor != null && containerInfo != null && containerInfo!!.theater != null) {
                    // This will be the query to the next container.
                    val query = containerInfo!!.theater
                    val requestType = paginationLoaderFrameParams.requestType ?: "default"
                    val paginator = MECollectionPaginator(theaterRepository, query, cursor,
                            context, requestType)

                    container.enablePaging(paginator)
                }
            }


            // get the screen ids that we have articles for from the frames in the screen. Those are
            // the ones we don't need to pre-fetch.
            val screensIdsForLoadedArticles = screen.frames.filter {
                (it as? MEArticleFrameParams)?.screensIds?.isNotEmpty() ?: false
            }.map {
                (it as? MEArticleFrameParams)?.articleId
            }
            // remove screen ids that we already have articles for
            (container.screenIds as MutableList<String?>)?.removeAll(screensIdsForLoadedArticles)

            // The container returned has paging enabled when a loader frame allows it, and its
            // screen ids no longer include articles already in the frames.
            return container
        }
    }
}
