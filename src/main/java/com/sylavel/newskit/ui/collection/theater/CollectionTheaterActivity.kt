/*
 * Runs a theater of collection screens under a tab bar. inject() fills its fields from the theater
 * subcomponent, and initViews binds the tabs to the view pager. loadTheater resolves the screen
 * ids from the app's top navigation before the base builds a CollectionTheaterAdapter from them,
 * and onTheaterLoaded then labels the tabs. The activity is also the adapter's load listener and
 * application handler, so page loads and pull-to-refresh come back here. swipeRefresh is held only
 * from a refresh request until the next app load or error.
 */
package com.sylavel.newskit.ui.collection.theater

import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.util.Util
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

/**
 * The collection theater on ScreenKit's [TheaterActivity]: its screens are collections, paged with
 * top tabs taken from the theater's top navigation. [CollectionTheaterActivity2] is the same
 * theater on TheaterActivity2.
 */
open class CollectionTheaterActivity : TheaterActivity(),
    ApplicationHandler,
    TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {

    @Inject
    lateinit var nkAppConfig: NKAppConfig

    protected open val tabsId: Int get() = R.id.collection_tab_layout
    protected open val tabBarColorBackgroundId: Int get() = R.id.collection_tab_bg
    protected open val tabBarImageBackgroundId: Int get() = R.id.collection_tab_img_bg
    /**
     * Null until initViews runs, or when the layout lacks the view; each use of these views is
     * null-safe.
     */
    protected var tabs: TabLayoutStyleableText? = null
        private set
    protected var tabBarColorBackground: View? = null
        private set
    protected var tabBarImageBackground: ImageView? = null
        private set

    private var swipeRefresh: SwipeRefreshLayout? = null
    private val canDisplayMessageBanner: Subject<Boolean> = PublishSubject.create()

    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent {
        return super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent
    }

    override fun inject() {
        getTheaterSubcomponent().inject(this)
    }

    override fun layoutId(): Int = R.layout.activity_theater_collection

    override fun initViews() {
        super.initViews()
        // The nullable cast yields null for a missing view but throws for a view of another type.
        tabs = findViewById<View>(tabsId) as TabLayoutStyleableText?
        tabBarColorBackground = findViewById(tabBarColorBackgroundId)
        tabBarImageBackground = findViewById<View>(tabBarImageBackgroundId) as ImageView?
        val viewPager = currentViewPager ?: return
        tabs?.setupWithViewPager(viewPager)
    }

    override fun refreshApplication(swipeRefresh: SwipeRefreshLayout) {
        // Kept so the error path can stop its refresh animation.
        this.swipeRefresh = swipeRefresh
        // onAppLoaded and errorLoadingApp each drop the swipeRefresh kept here, and
        // errorLoadingApp also clears its animation first.
        loadApp(true)
    }

    override fun canDisplayMessageBanner(): Observable<Boolean> = canDisplayMessageBanner

    override fun showLoadMessage(text: String, actionText: String, runnable: Runnable) {
        super.showLoadMessage(text, actionText, runnable)
        canDisplayMessageBanner.onNext(false)
    }

    /**
     * Whether this theater shows its top tabs; without them the tab bar is hidden once the app is
     * loaded.
     */
    protected open fun shouldDisplayTabs(): Boolean = true

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        swipeRefresh = null
        super.onAppLoaded(app, fromExplicitNetworkRequest)
        // Only the colour background view is set GONE; the tabs and the image background keep
        // their visibility here.
        if (!shouldDisplayTabs()) tabBarColorBackground?.visibility = View.GONE
    }

    override fun errorLoadingApp(throwable: Throwable) {
        // Stops the animation of the layout kept by refreshApplication before forgetting it, then
        // lets the base handle the error.
        Util.clearRefreshAnimation(swipeRefresh)
        swipeRefresh = null
        super.errorLoadingApp(throwable)
    }

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        // The adapter is built from these ids, so they are set before the theater loads.
        screenIds = getScreenIds(app)
        super.loadTheater(app, startWithNetwork)
    }

    override fun onTheaterLoaded(app: App<*>, theater: com.news.screens.models.base.Theater<*, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        // Titles come from getTitles in the order of getScreenIds and are applied after the base
        // has loaded the theater.
        tabs?.setupWithTitles(getTitles(app))
    }

    override fun getAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // screenIds is assigned in loadTheater; if either value is still null, this throws rather
        // than building an adapter without pages.
        val theaterId = theaterId ?: throw IllegalStateException("getAdapter called with a null theaterId.")
        val screenIds = screenIds ?: throw IllegalStateException("getAdapter called with a null screenIds.")
        // This activity is passed twice: as the ScreenLoadListener that receives onScreenLoaded
        // and onScreenFailed, and as the ApplicationHandler whose refreshApplication the pages can
        // call.
        return CollectionTheaterAdapter(this, theaterId, screenIds, app, startWithNetwork, sourceInitiation, this, this)
    }

    override fun getPagerListener(app: App<*>): TheaterPagerListener {
        val toolbar = toolbar ?: throw IllegalStateException("getPagerListener called with a null toolbar.")
        val barStyleManager = barStyleManager
            ?: throw IllegalStateException("getPagerListener called with a null barStyleManager.")
        return TheaterWithTabsListener(this, toolbar, barStyleManager, getScreenIds(app), getTitles(app), colorStyles,
            imageLoader, nkAppConfig, colorStyleHelper, barStyleApplier, this::onPageSelected, tabs,
            tabBarColorBackground, tabBarImageBackground)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Reports the newly shown page's screen event if its container view exists, then
        // subscribes to that page's frame visibility.
        getContainerViewByPosition(position)?.let { sendScreenEvent(it.containerInfo, currentScreenTriggerEventType) }
        subscribeToFramesVisibleChanged(position)
    }

    /** The titles of the theater's top navigation items, in the order of [getScreenIds]. */
    protected open fun getTitles(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)
        // Example: top groups with items [A, B] and [C] give titles [A, B, C]; a group with null
        // items adds nothing, and no navigation gives an empty list.
        return nav?.groups?.flatMap { it.items ?: listOf() }?.map { it.name.text } ?: listOf()
    }

    /**
     * The screens of the theater's top navigation, or, without one, the theater's own screen ids.
     */
    protected open fun getScreenIds(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)
        // Each item yields its screenId, or its theaterId when that is null. The theater's own
        // screen ids are used only when there is no navigation or no groups; groups that are all
        // empty give an empty list without falling back.
        return nav?.groups?.flatMap { it.items ?: listOf() }?.map { it.screenId ?: it.theaterId }
            ?: app.getTheater(theaterId)?.screenIds
            ?: listOf()
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        Timber.d("Collection loaded: ${screen.id}")
        // Only the visible page injects its frames and reports itself shown.
        if (currentViewPager?.currentItem != position) return
        injectFrames()
        getContainerViewByPosition(position)?.let {
            sendScreenEvent(it.containerInfo, currentScreenTriggerEventType)
            it.willAppear()
        }
        subscribeToFramesVisibleChanged(position)
        onCurrentScreenChanged(screen)
    }

    override fun onScreenFailed(position: Int, error: Throwable) {}

    override fun onCurrentScreenChanged(screen: Screen<*>) {}
}
