/*
 * Hosts a pager of collection screens with optional top tabs whose titles and screen IDs come from
 * the app's top navigation for the current theater. After inject() fills the Injected holder,
 * initViews binds the tab layout to the pager. loadTheater fixes the theater ID and screen IDs
 * before the base class builds the adapter and pager listener. Per-screen callbacks record vendor
 * extensions and, only for the visible page, send screen events and subscribe to frame visibility.
 * A swipe-to-refresh layout is held only while an explicit reload is in flight.
 */
package com.sylavel.newskit.ui.collection.theater

import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.VendorExtensions
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.news.screens.ui.theater.TheaterActivity2
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.util.Util
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.app.BaseNewskitApp
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

open class CollectionTheaterActivity2 : TheaterActivity2(),
    HasNewsKitTheaterComponent,
    ApplicationHandler,
    TheaterAdapter.ScreenLoadListener<CollectionScreen<*>> {

    /**
     * Reads a lateinit field, so it throws if accessed before inject() has run.
     */
    protected val nkAppConfig: NKAppConfig get() = injected.nkAppConfig
    protected open val tabsId: Int get() = R.id.collection_tab_layout
    protected open val tabsContainerId: Int get() = R.id.collection_tab_bg
    protected open val tabBarColorBackgroundId: Int get() = R.id.collection_tab_bg
    protected open val tabBarImageBackgroundId: Int get() = R.id.collection_tab_img_bg
    protected var tabs: TabLayoutStyleableText? = null
        private set
    protected var tabBarColorBackground: View? = null
        private set
    protected var tabBarImageBackground: ImageView? = null
        private set

    /**
     * Keyed by pager position and filled as screens finish loading.
     */
    protected var vendorExtensions: SparseArray<VendorExtensions> = SparseArray()

    private val injected = Injected()

    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * A PublishSubject does not replay, so a subscriber gets only values emitted after it
     * subscribes.
     */
    private val canDisplayMessageBanner: Subject<Boolean> = PublishSubject.create<Boolean>()

    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent {
        return super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent
    }

    /**
     * Runs the base injection first so the theater subcomponent is ready for filling the holder.
     */
    override fun inject() {
        super.inject()
        getTheaterSubcomponent().inject(injected)
    }

    override val layoutId = R.layout.activity_theater_collection

    override val rootLayoutId = R.id.theater_content_root_layout

    override fun initViews() {
        super.initViews()
        tabs = findViewById<View>(tabsId) as TabLayoutStyleableText?
        tabBarColorBackground = findViewById(tabBarColorBackgroundId)
        tabBarImageBackground = findViewById<View>(tabBarImageBackgroundId) as ImageView?
        val tabs = tabs ?: return
        // Tabs are wired only when both the tab layout and the pager exist; otherwise the views
        // are just looked up.
        if (currentViewPager == null) return

        tabs.setupWithViewPager(currentViewPager)
        // When the pager's adapter changes, the tab titles are rebuilt from the current app;
        // nothing happens while no app is loaded.
        currentViewPager?.addOnAdapterChangeListener(ViewPager.OnAdapterChangeListener { _, _, _ ->
            val app = app
            if (app == null) {
                return@OnAdapterChangeListener
            }
            tabs.setupWithTitles(getTitles(app))
        })
    }

    override fun getTopTabsContainer(): ViewGroup? {
        return if (shouldDisplayTabs()) findViewById(tabsContainerId) else null
    }

    /**
     * Example: if the app has navigations but no top navigation for this theater, the result is
     * false; if the app or its navigations are null and the drawer is disabled, the result is
     * true.
     */
    protected open fun shouldDisplayTabs(): Boolean {
        val app = app
        val navigations = app?.navigations
        // With a navigations element, tabs are shown only if there is a top navigation for this theater.
        val hasTopNavigation = if (navigations != null) {
            app.getNavigation(Navigation.NavigationType.TOP, theaterId) != null
        } else {
            null
        }

        // Without navigations, show tabs only if the drawer is disabled.
        return hasTopNavigation ?: !nkAppConfig.navigationDrawerEnabled
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.collection_menu, menu)
        return true
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val toolbar = toolbar
        if (toolbar != null) {
            // Each action menu view in the toolbar gets a transparent background, so the toolbar's
            // own bar style shows through behind the menu icons.
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is ActionMenuView) {
                    child.setBackgroundResource(android.R.color.transparent)
                }
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.text_scale) {
            textScaleCycler.call()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The layout is kept so errorLoadingApp can stop its spinner, and onAppLoaded drops it.
     */
    public override fun refreshApplication(swipeRefresh: SwipeRefreshLayout) {
        this.swipeRefresh = swipeRefresh
        loadApp(true)
    }

    override fun canDisplayMessageBanner(): Observable<Boolean> {
        return canDisplayMessageBanner
    }

    override fun showLoadMessage(message: String, actionText: String, action: Runnable) {
        super.showLoadMessage(message, actionText, action)
        // Tells banner subscribers not to show a message banner while the load message is on
        // screen.
        canDisplayMessageBanner.onNext(false)
    }

    public override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        swipeRefresh = null
        super.onAppLoaded(app, fromExplicitNetworkRequest)
        // Only the color background is hidden; the image background and tab layout are left as
        // they are.
        if (!shouldDisplayTabs()) tabBarColorBackground?.visibility = View.GONE
    }

    override fun errorLoadingApp(throwable: Throwable) {
        Util.clearRefreshAnimation(swipeRefresh)
        swipeRefresh = null
        super.errorLoadingApp(throwable)
    }

    /**
     * createAdapter throws when the theater ID or screen IDs are null, so both are set here before
     * the base load runs.
     */
    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        updateTheaterId(app)
        screenIds = getScreenIds(app)
        super.loadTheater(app, startWithNetwork)
    }

    /**
     * An existing theater ID is never overwritten; otherwise the app metadata's home theater is
     * used. The cast throws ClassCastException for an app that is not a BaseNewskitApp.
     */
    protected open fun updateTheaterId(app: App<*>) {
        if (theaterId != null) {
            return
        }
        val metadata = (app as BaseNewskitApp).metadata
        if (metadata != null) {
            theaterId = metadata.homeTheater
        } else {
            Timber.w("Null metadata found on app $app, keeping the theaterId $theaterId")
        }
    }

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        val theaterId = theaterId ?: throw IllegalStateException("createAdapter called with a null theaterId.")

        val screenIds = screenIds ?: throw IllegalStateException("createAdapter called with a null screenIds.")

        return CollectionTheaterAdapter(
            this,
            theaterId,
            screenIds,
            app,
            startWithNetwork,
            sourceInitiation,
            this,
            this
        )
    }

    override fun createPagerListener(app: App<*>): TheaterPagerListener {
        // Both the toolbar and the bar style manager must exist by this point, or this throws.
        val toolbar = toolbar ?: throw IllegalStateException("createPagerListener called with a null toolbar.")

        val barStyleManager = barStyleManager ?: throw IllegalStateException("createPagerListener called with a null barStyleManager.")

        val screenIds = getScreenIds(app)
        val titles = getTitles(app)

        return TheaterWithTabsListener(
            this,
            toolbar,
            barStyleManager,
            screenIds,
            titles,
            colorStyles,
            imageLoader,
            nkAppConfig,
            colorStyleHelper,
            barStyleApplier,
            this::onPageSelected,
            tabs,
            tabBarColorBackground,
            tabBarImageBackground
        )
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The screen event is sent only when a container view exists for the position, but frame
        // visibility is subscribed either way.
        val baseContainerView = getContainerViewByPosition(position)
        if (baseContainerView != null) {
            sendScreenEvent(baseContainerView.containerInfo, currentScreenTriggerEventType)
        }

        subscribeToFramesVisibleChanged(position)
    }

    /**
     * Example: groups A with items named x and y, and B with null items, give the titles x and y.
     * With no top navigation, the result is empty.
     */
    protected open fun getTitles(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)
        return nav?.groups
            ?.flatMap { it.items ?: listOf() }
            ?.map {
                it.name.text
            } ?: listOf()
    }

    /**
     * Items are flattened in the same order as getTitles, so with a top navigation the two lists
     * line up by index. An item without a screen ID contributes its theater ID instead. Without a
     * top navigation, the theater's own screen IDs are used, and then an empty list.
     */
    protected open fun getScreenIds(app: App<*>): List<String> {
        val nav = app.getNavigation(Navigation.NavigationType.TOP, theaterId)
        return nav?.groups
            ?.flatMap { it.items ?: listOf() }
            ?.map { it.screenId ?: it.theaterId }
            ?: app.getTheater(theaterId)?.screenIds
            ?: listOf()
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        Timber.d("Collection loaded: ${screen.id}")
        // Vendor extensions are stored for every loaded screen, even one that is not currently
        // shown.
        val vg = screen.metadata?.vendorExtensions
        if (vg != null) {
            vendorExtensions.put(position, vg)
        }

        // The remaining steps apply only to the page the pager currently shows.
        if (currentViewPager?.currentItem != position) return

        injectFrames()
        val containerView = getContainerViewByPosition(position)
        if (containerView != null) {
            sendScreenEvent(containerView.containerInfo, currentScreenTriggerEventType)
            containerView.willAppear()
        }
        subscribeToFramesVisibleChanged(position)
        onCurrentScreenChanged(screen)
    }

    /**
     * Failures produce no action here.
     */
    override fun onScreenFailed(position: Int, error: Throwable) {}

    override fun onCurrentScreenChanged(newScreen: Screen<*>) {}

    class Injected {
        @Inject
        lateinit var nkAppConfig: NKAppConfig
    }
}
