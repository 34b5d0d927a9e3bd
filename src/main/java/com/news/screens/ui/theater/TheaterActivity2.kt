/*
 * Hosts a swipeable pager of screens for one theater, loading the app model first and then the
 * theater through the injected repositories. onCreate reads ids from the intent or saved state,
 * injects dependencies, builds the views and then either loads the app or reuses the restored one.
 * The chain setApp → onAppLoaded → loadTheater → executeLoadTheater → onTheaterLoaded runs in that
 * order, and the last step installs the subclass adapter, the pager listener and an optional
 * persisted screen. Page changes come back through the pager listener into onPageSelected, which
 * moves the current index, appear/disappear callbacks and drawer checks together.
 */
package com.news.screens.ui.theater

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory
import com.news.screens.events.ActivityResultEvent
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.frames.Frame
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.Router
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.misc.BetterViewAnimator
import com.news.screens.ui.misc.PermanentSnackbarLayout
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.misc.withArguments
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.misc.frameOwner.ActivityCallback
import com.news.screens.ui.misc.frameOwner.FrameOwner
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.persistedscreen.PersistedScreenConfig
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenter
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.Util
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.news.screens.util.styles.ColorStyleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Subclasses must supply createAdapter and onCurrentScreenChanged; the many open members let them
 * swap view ids, listeners and each loading step.
 */
abstract class TheaterActivity2 :
    AppCompatActivity(),
    HasScreenKitTheaterComponent,
    FrameOwner,
    NavigationView.OnNavigationItemSelectedListener,
    PersistedScreenView {

    /**
     * THEATER_ID, SCREEN_IDS and COLOR_STYLES are read from both the intent and the saved state,
     * TITLE and TARGET_SCREEN_ID only from the intent, and APP_STATE and CURRENT_SCREEN only from
     * the saved state.
     */
    companion object {
        const val THEATER_ID = "TheaterActivity.theaterId"
        const val SCREEN_IDS = "TheaterActivity.screenIds"
        const val TITLE = "TheaterActivity.title"
        const val APP_STATE = "TheaterActivity.app"
        const val CURRENT_SCREEN = "TheaterActivity.currentScreen"
        const val COLOR_STYLES = "TheaterActivity.colorStyles"
        const val TARGET_SCREEN_ID = "TheaterActivity.targetScreenId"
    }

    protected open val layoutId = com.news.screens.R.layout.theater_content
    protected open val rootLayoutId = com.news.screens.R.id.theater_content_root_layout
    protected open val animatorId = com.news.screens.R.id.animator
    protected open val contentId = com.news.screens.R.id.content
    protected open val errorId = com.news.screens.R.id.error
    protected open val retryId = com.news.screens.R.id.retry
    protected open val screenPagerId = com.news.screens.R.id.screen_pager
    protected open val snackbarId = com.news.screens.R.id.stickybanner
    protected open val persistedScreenContainerId = com.news.screens.R.id.persisted_screen_container

    // Prefers a "loading" view and falls back to a "progress_bar" view, if the layout has either
    protected open val progressId: Int? by lazyNotThreadSafe {
        // The lazy block runs on first read, so it must come after setContentView; a read before
        // that caches null for the life of the activity.
        findViewById<View>(com.news.screens.R.id.loading)?.let { com.news.screens.R.id.loading }
            ?: findViewById<View>(com.news.screens.R.id.progress_bar)?.let { com.news.screens.R.id.progress_bar }
    }

    protected open val drawerLayoutId = com.news.screens.R.id.drawer_layout
    protected open val navigationViewId = com.news.screens.R.id.navigation_view
    protected open val toolbarId = com.news.screens.R.id.toolbar

    protected var theaterId: String? = null
    protected var screenIds: List<String>? = null
    /**
     * Cleared in onTheaterLoaded once the pager has jumped, so a later reload does not jump again.
     */
    protected var targetScreenId: String? = null // used to jump to a specified screen when loading
    protected var app: App<*>? = null
        private set
    protected var theaterAdapter: TheaterAdapter<*>? = null
        private set
    protected var barStyleManager: BarStyleManager? = null
        private set
    protected var currentViewPager: ViewPager? = null
        private set
    /**
     * Created in onCreate from the activity's own store; every Rx subscription made here is handed
     * to it.
     */
    protected lateinit var theaterActivityViewModel: TheaterActivityViewModel
    protected var isRestoredState = false
        private set

    /**
     * The getter returns a new mutable copy on each read, so callers cannot change the stored map
     * through it.
     */
    protected var colorStyles: Map<String, ColorStyle> = emptyMap()
        get() = field.toMutableMap()

    private lateinit var theaterSubcomponent: ScreenKitTheaterSubcomponent

    /**
     * Owned by this activity instance rather than the platform store, so its view model is dropped
     * in onDestroy and is not reused by a recreated activity.
     */
    private val theaterViewModelStore = ViewModelStore()

    protected var animator: BetterViewAnimator? = null
        private set
    protected var content: FrameLayout? = null
        private set
    protected var snackbarLayout: PermanentSnackbarLayout? = null
        private set
    protected var drawerLayout: DrawerLayout? = null
        private set
    protected var toolbar: Toolbar? = null
    protected var navigationView: NavigationView? = null
        private set
    protected var theaterPagerListener: TheaterPagerListener? = null
        private set
    protected var actionBarDrawerToggle: ActionBarDrawerToggle? = null
        private set
    protected var drawerNavigationItems: HashMap<MenuItem, Navigation.NavigationItem>? = null
        private set

    /**
     * Index of the page treated as visible; onPageSelected reads it as the old page before
     * overwriting it, and the saved state restores it.
     */
    var currentScreenIndex: Int = 0
    protected var sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER
    protected var persistedScreenPresenter: PersistedScreenPresenter? = null
        private set

    protected var theaterActivityTitle: String? = null

    /**
     * Plain holder filled by the theater subcomponent; reading any field before onCreate's
     * injection throws UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject lateinit var theaterRepository: TheaterRepository
        @Inject lateinit var appRepository: AppRepository
        @Inject lateinit var theaterScreensLoadConfig: TheaterScreensLoadConfig
        @Inject lateinit var theaterActivityViewModelFactory: TheaterActivityViewModelFactory
        @Inject lateinit var requestParamsBuilder: RequestParamsBuilder
        @Inject lateinit var schedulersProvider: SchedulersProvider
        @Inject lateinit var eventBus: EventBus
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var colorStyleHelper: ColorStyleHelper
        @Inject lateinit var appConfig: SKAppConfig
        @Inject lateinit var textScaleCycler: TextScaleCycler
        @Inject lateinit var router: Router
        @Inject lateinit var barStyleApplier: BarStyleApplier
    }

    /**
     * The protected getters below all read through this single holder.
     */
    private val injected = Injected()

    protected val theaterRepository: TheaterRepository
        get() = injected.theaterRepository

    protected val appRepository: AppRepository
        get() = injected.appRepository

    protected val theaterScreensLoadConfig: TheaterScreensLoadConfig
        get() = injected.theaterScreensLoadConfig

    protected val theaterActivityViewModelFactory: TheaterActivityViewModelFactory
        get() = injected.theaterActivityViewModelFactory

    protected val requestParamsBuilder: RequestParamsBuilder
        get() = injected.requestParamsBuilder

    protected val schedulersProvider: SchedulersProvider
        get() = injected.schedulersProvider

    protected val eventBus: EventBus
        get() = injected.eventBus

    protected val imageLoader: ImageLoader
        get() = injected.imageLoader

    protected val colorStyleHelper: ColorStyleHelper
        get() = injected.colorStyleHelper

    protected val appConfig: SKAppConfig
        get() = injected.appConfig

    protected val textScaleCycler: TextScaleCycler
        get() = injected.textScaleCycler

    protected val router: Router
        get() = injected.router

    protected val barStyleApplier: BarStyleApplier
        get() = injected.barStyleApplier

    /**
     * Keeps track of how the last page change was triggered.
     */
    private val triggerEventTypeListener = TriggerEventTypeListener()

    /**
     * Hook for subclasses to run their own injection; it runs after the holder is filled and
     * before super.onCreate.
     */
    protected open fun inject() {
    }

    override fun getTheaterSubcomponent(): ScreenKitTheaterSubcomponent = theaterSubcomponent

    /**
     * Any result without a throwable is logged at debug level, any result with one at error level.
     */
    override fun onPositionPersistedScreenResult(result: PersistedScreenPositioner.Result) {
        val level = when (result.throwable) {
            null -> Log.DEBUG
            else -> Log.ERROR
        }

        Timber.log(level, result.throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first because the id fields and any restored app decide what the rest of onCreate
        // loads.
        initParams(intent, savedInstanceState)
        // Injection happens before super.onCreate, so injected fields are already set when the
        // platform's onCreate runs.
        theaterSubcomponent = buildTheaterSubcomponent().also { it.inject(injected) }
        inject()

        super.onCreate(savedInstanceState)

        // Must follow injection because the factory comes from the injected holder.
        theaterActivityViewModel = ViewModelProvider(theaterViewModelStore, theaterActivityViewModelFactory).get(TheaterActivityViewModel::class.java)

        setContentView(layoutId)
        Util.filterTouchesWhenObscured(this)

        initViews()

        // A non-null app here can only have come from the saved state, which is what
        // isRestoredState records; a restored app skips the network and cache load.
        val app = this.app
        isRestoredState = app != null
        if (app == null) {
            loadApp(false)
        } else {
            setApp(app, false)
        }
    }

    /**
     * The application object must implement HasScreenKitComponent; otherwise the cast throws
     * ClassCastException.
     */
    protected open fun buildTheaterSubcomponent(): ScreenKitTheaterSubcomponent {
        val component = (applicationContext as HasScreenKitComponent).screenKitComponent

        return component.theaterSubcomponentBuilder()
            .activity(this)
            .build()
    }

    /**
     * Both non-null assertions throw if the layout lacks the animator or root layout id.
     */
    override fun getContentViewGroup(): ViewGroup = findViewById<ViewGroup>(animatorId)!!
    override fun getTopTabsContainer(): ViewGroup? = null
    override fun getBottomTabsContainer(): ViewGroup? = null
    override fun getPersistedScreenContainer(): ViewGroup? = findViewById(persistedScreenContainerId)
    override fun getRootLayout(): ViewGroup = findViewById<ViewGroup>(rootLayoutId)!!

    /**
     * Intent values are read first and saved-state values then overwrite them, so a recreated
     * activity keeps its own ids even if the intent differs.
     */
    protected open fun initParams(intent: Intent?, savedState: Bundle?) {
        if (intent != null) {
            theaterActivityTitle = intent.getStringExtra(TITLE)
            theaterId = intent.getStringExtra(THEATER_ID)
            screenIds = intent.getStringArrayListExtra(SCREEN_IDS)
            targetScreenId = intent.getStringExtra(TARGET_SCREEN_ID)

            // A missing or non-map extra leaves colorStyles empty, which later lets
            // onTheaterLoaded fall back to the app's color styles.
            val colorStyles = intent.getSerializableExtra(COLOR_STYLES) as? HashMap<String, ColorStyle>

            this.colorStyles = colorStyles ?: emptyMap()
        }

        // Theater and screen ids are replaced only when their keys exist, so an absent key keeps
        // the intent value.
        if (savedState != null) {
            app = savedState.getSerializable(APP_STATE) as? App<*>

            if (savedState.containsKey(THEATER_ID)) {
                theaterId = savedState.getString(THEATER_ID)
            }

            if (savedState.containsKey(SCREEN_IDS)) {
                screenIds = savedState.getStringArrayList(SCREEN_IDS)
            }

            // Missing key gives index 0; a fresh start always begins at 0 as well.
            currentScreenIndex = savedState.getInt(CURRENT_SCREEN, 0)
            colorStyles = (savedState.getSerializable(COLOR_STYLES) as? HashMap<String, ColorStyle>).orEmpty()
        } else {
            currentScreenIndex = 0
        }
    }

    /**
     * Expects setContentView to have run, since every lookup here and the lazy progressId depend
     * on the inflated layout.
     */
    protected open fun initViews() {
        animator = findViewById(animatorId)
        content = findViewById(contentId)

        // Shows the progress child now; onTheaterLoaded later switches the animator to the content
        // child.
        showLoadingProgressBar()

        // When the layout already holds a view with the pager id, setup stops here, leaving
        // snackbarLayout, the drawer, the toolbar and currentViewPager as they were.
        if (content?.findViewById<View>(screenPagerId) != null) {
            return
        }

        snackbarLayout = findViewById(snackbarId)
        // Initial listeners are attached before the pager is added, so the trigger-type listener
        // sees the first page change.
        val pager = createViewPager().apply {
            getInitialPageChangeListeners().forEach { listener ->
                addOnPageChangeListener(listener)
            }
            id = screenPagerId
        }

        when {
            // Without persisted screens the pager goes straight into the content frame.
            !appConfig.persistedScreensEnabled -> content?.addView(pager)

            else -> {
                // With persisted screens, a RelativeLayout stacks the pager above a bottom
                // container whose height wraps its content.
                val container = RelativeLayout(this@TheaterActivity2)
                content?.addView(container, MATCH_PARENT, MATCH_PARENT)

                val persistedContainer = FrameLayout(this@TheaterActivity2).apply {
                    id = persistedScreenContainerId
                }

                // The persisted container is added first so the pager's ABOVE rule can resolve
                // against its id.
                container.addView(persistedContainer, RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                })

                container.addView(pager, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    addRule(RelativeLayout.ABOVE, com.news.screens.R.id.persisted_screen_container)
                })
            }
        }

        // The drawer must exist before the toolbar step, because initToolbar only builds the
        // drawer toggle when drawerLayout is set.
        initDrawer()
        initToolbar()

        // Set last; onTheaterLoaded, navigation and page lookups all do nothing while this is
        // null.
        currentViewPager = pager
    }

    /**
     * Overrides should keep triggerEventTypeListener in the list, since
     * currentScreenTriggerEventType reads from it.
     */
    protected open fun getInitialPageChangeListeners(): List<ViewPager.OnPageChangeListener> {
        return listOf(triggerEventTypeListener)
    }

    protected open fun createViewPager() = ViewPager(this)

    /**
     * networkOnly picks forceFetch, otherwise get; retries from errorLoadingApp always take the
     * get path.
     */
    protected open fun loadApp(networkOnly: Boolean) {
        val applicationId = appConfig.applicationId
        val observable = if (networkOnly) {
            appRepository.forceFetch(applicationId, emptyMap())
        } else {
            appRepository.get(applicationId, emptyMap())
        }

        // Work runs on the high-priority scheduler and results arrive on the main thread; the true
        // flag delays errors until items already emitted have been delivered.
        val disposable = observable
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe({ setApp(it, networkOnly) }, { throwable -> errorLoadingApp(throwable) })

        // Handed to the view model so the subscription is tied to its lifetime.
        theaterActivityViewModel.addDisposable(disposable)

        // Runs right after subscribing, so any offline banner is hidden while the new load is in
        // flight.
        dismissLoadMessage()
    }

    /**
     * Stores the app again (setApp already did) and starts the theater load with the same network
     * flag.
     */
    protected open fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        Timber.d("onAppLoaded() called with: app = [${app.id}], fromExplicitNetworkRequest = [${fromExplicitNetworkRequest}]")
        this.app = app
        loadTheater(app, fromExplicitNetworkRequest)
    }

    /**
     * Reached for app failures and, through executeLoadTheater, for theater failures too.
     */
    protected open fun errorLoadingApp(throwable: Throwable) {
        Timber.e(throwable, "Error loading App")

        val retry = Runnable { loadApp(false) }
        // If content is already on screen, the error appears as a snackbar banner over it;
        // otherwise the animator switches to the full error view with its retry button.
        if (animator != null && animator?.displayedChildId == contentId) {
            showLoadMessage(
                resources.getString(com.news.screens.R.string.offline_banner_message),
                resources.getString(com.news.screens.R.string.retry),
                retry
            )
        } else {
            animator?.displayedChildId = errorId
            animator?.findViewById<View>(retryId)?.setOnClickListener {
                retry.run()
            }
        }
    }

    /**
     * A null theater, for example an unknown theaterId, still proceeds to executeLoadTheater,
     * which reports a null theaterId as an error.
     */
    protected open fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        val theater = app.getTheater(theaterId)
        theater?.let {
            // Screen ids from the intent or saved state win; the theater's list is used only when
            // none or an empty list was given, e.g. null ids plus a theater with [a, b] gives [a,
            // b].
            if (screenIds == null || screenIds?.isEmpty() == true) {
                screenIds = it.screensIds
            }
        }

        // Load the theater using the App
        executeLoadTheater(app, startWithNetwork)
    }

    /**
     * Copies the fields into locals so the null check and the request use the same values.
     */
    protected open fun executeLoadTheater(app: App<*>, startWithNetwork: Boolean) {
        val theaterId = this.theaterId
        val screenIds = this.screenIds

        // Without a theater id no request is made and the error view or banner is shown instead.
        if (theaterId == null) {
            errorLoadingApp(IllegalStateException("Invalid state of the Activity while trying to load the theater: theaterId = $theaterId, screenIds = ${screenIds?.joinToString()}"))
            return
        }

        // The request carries the screen list, target screen and off-screen limit along with the
        // theater id.
        val params = requestParamsBuilder.buildParams(
            theaterId,
            screenIds,
            targetScreenId,
            theaterScreensLoadConfig.offScreenLoadLimit
        )

        // startWithNetwork picks forceFetch, otherwise get; onTheaterLoaded is then always called
        // with false.
        val observable = if (startWithNetwork) {
            theaterRepository.forceFetch(
                theaterId,
                params
            )
        } else {
            theaterRepository.get(
                theaterId,
                params
            )
        }

        // Each emission rebuilds the adapter and listener in onTheaterLoaded.
        val disposable = observable
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onTheaterLoaded(app, it, false)
            }, {
                // Both the shared error UI and the theater-specific hook run on failure, in that
                // order.
                val errorMessage = "error loading theater :: ${it.message}"
                Timber.e(it, errorMessage)
                errorLoadingApp(it)
                errorLoadingTheater(it, app, theaterId)
            })

        theaterActivityViewModel.addDisposable(disposable)
    }

    /**
     * Default only logs; subclasses can add handling after the error UI has been shown.
     */
    protected open fun errorLoadingTheater(throwable: Throwable?, app: App<*>, theaterId: String) {
        Timber.w("errorLoadingTheater() called with: app = [$app], theaterId = [$theaterId]")
    }

    /**
     * Can run more than once for one activity, so every step here replaces what a previous call
     * installed.
     */
    protected open fun onTheaterLoaded(
        app: App<*>,
        theater: Theater<*, *>,
        adapterViewStartsWithNetwork: Boolean
    ) {
        Timber.d("onTheaterLoaded() called with: app = [${app.id}], theater = [${theater.id}], adapterViewStartsWithNetwork = [${adapterViewStartsWithNetwork}]")
        // Leaves the loading or error child and shows the pager content.
        if (animator?.displayedChildId != contentId) {
            animator?.displayedChildId = contentId
        }

        // All pager setup is skipped when initViews did not create the pager.
        currentViewPager?.let { pager ->
            createAdapter(app, adapterViewStartsWithNetwork).also {
                pager.adapter = it
                theaterAdapter = it
            }

            pager.offscreenPageLimit = theaterScreensLoadConfig.offScreenLoadLimit

            // Removes the previous listener so a reload does not leave two listeners reacting to
            // each page change.
            theaterPagerListener?.let { pager.removeOnPageChangeListener(it) }
            createPagerListener(app).also {
                pager.addOnPageChangeListener(it)
                // App-wide color styles are supplied only when none came from the intent or saved
                // state.
                if (colorStyles.isEmpty()) {
                    it.setColorStylesList(app.styles?.colorStyles.orEmpty())
                }

                // The listener's starting page and the pager's current item both come from
                // currentScreenIndex, so they agree before any target jump.
                it.setInitialPage(currentScreenIndex)
                theaterPagerListener = it
            }

            // Target screen overrides the index when found: ids [a, b, c] with target c move to
            // item 2, while an unknown target keeps the restored index.
            pager.currentItem = currentScreenIndex
            targetScreenId?.let {
                screenIds
                    ?.indexOf(it)
                    ?.takeIf { it >= 0 }
                    ?.let { pager.currentItem = it }
            }
            // Clearing both the field and the intent extra stops a reload or recreation from
            // jumping to the target again.
            targetScreenId = null

            intent.removeExtra(TARGET_SCREEN_ID)
        }

        // The persisted screen is set up even when no pager exists, as long as a theater id is
        // present.
        theaterId?.let {
            setupPersistedScreen(app, theater)
        }
    }

    /**
     * Returns true whenever the id is in screenIds, even if no pager exists to move.
     */
    protected open fun navigateTo(screenId: String?): Boolean {
        if (screenId != null && screenIds?.contains(screenId) == true) {
            val pager = currentViewPager
            if (pager != null) {
                screenIds?.indexOf(screenId)?.let {
                    if (it >= 0) pager.currentItem = it
                }
            }
            return true
        }
        return false
    }

    protected abstract fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*>

    /**
     * Return our primary Screen object.
     */
    protected open val currentScreen: Screen<*>?
        get() = getCurrentBaseContainerView()?.screen

    /**
     * Null when there is no pager or no view for the current item.
     */
    protected open fun getCurrentBaseContainerView(): BaseContainerView<Screen<*>>? {
        return currentViewPager?.currentItem?.let { getContainerViewByPosition(it) }
    }

    /**
     * SWIPE maps to 1, TAP to 0, and any other value, including none recorded yet, to -1.
     */
    protected val currentScreenTriggerEventType: Int
        get() = when (triggerEventTypeListener.lastTriggerEventType) {
            TriggerEventTypeListener.TriggerEventType.SWIPE -> 1
            TriggerEventTypeListener.TriggerEventType.TAP -> 0
            else -> -1
        }

    /**
     * Stores the app, builds the bar style manager and the navigation view, then continues in
     * `onAppLoaded`.
     */
    protected open fun setApp(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        this.app = app
        // Must be set before onAppLoaded, because createPagerListener in onTheaterLoaded requires
        // a non-null barStyleManager.
        barStyleManager = createBarStyleManager(app)
        navigationView?.let { setupNavigationView(it, app, currentScreenIndex) }
        onAppLoaded(app, fromExplicitNetworkRequest)
    }

    /**
     * Called through the pager listener's consumer created in createPagerListener.
     */
    protected open fun onPageSelected(pageSelected: Int) {
        // Uses currentScreenIndex before it is overwritten, so the page being left is the one told
        // to disappear.
        val oldScreen = getContainerViewByPosition(currentScreenIndex)
        oldScreen?.willDisappear()

        val newScreen = getContainerViewByPosition(pageSelected)
        newScreen?.willAppear()

        // The index changes before injectFrames and currentScreen, which both resolve the view
        // from the current pager item.
        currentScreenIndex = pageSelected

        injectFrames()

        // An index outside screenIds skips the drawer update but still notifies the subclass.
        screenIds?.getOrNull(pageSelected)?.let { updateNavigationViewSelection(it) }
        currentScreen?.let {
            onCurrentScreenChanged(it)
        }
    }

    protected abstract fun onCurrentScreenChanged(newScreen: Screen<*>)

    /**
     * No-op unless the app config enables frame injection on swipe.
     */
    protected open fun injectFrames() {
        if (!appConfig.injectFramesOnSwipe) {
            return
        }

        val currentBaseContainerView = getCurrentBaseContainerView()
        currentBaseContainerView?.injectFrames()
    }

    /**
     * A position with no view leaves the previous subscription running; otherwise it is disposed
     * before being replaced, so only one screen feeds onFramesOfVisibleScreenUpdate.
     */
    protected open fun subscribeToFramesVisibleChanged(position: Int) {
        getContainerViewByPosition(position)?.let {
            // The error handler is empty, so a failing frames stream ends without any callback.
            theaterActivityViewModel.framesDisposable.dispose()
            theaterActivityViewModel.framesDisposable = it.framesObservable.subscribe({
                onFramesOfVisibleScreenUpdate(it)
            }, {
            })
        }
    }

    protected open fun onFramesOfVisibleScreenUpdate(frames: List<Frame<*>>) {
        Timber.i("Visible Frames updated %d", frames.size)
    }

    /**
     * Finds the page whose view tag equals the boxed position; null when no such view is attached
     * to the pager.
     */
    protected open fun getContainerViewByPosition(position: Int): BaseContainerView<Screen<*>>? {
        return currentViewPager?.findViewWithTag<BaseContainerView<Screen<*>>>(position)
    }

    /**
     * Handles the route here only when it targets this same theater and a known screen; returning
     * false leaves the route to the caller.
     */
    fun handleScreenRoute(screenId: String, theaterId: String): Boolean {
        if (currentViewPager != null && this.theaterId == theaterId && screenIds != null
            && screenIds?.contains(screenId) == true
        ) {
            screenIds?.indexOf(screenId)?.let {
                currentViewPager?.setCurrentItem(it)
            }

            return true
        }

        return false
    }

    /**
     * Drawer lock mode follows the app config: locked closed when the navigation drawer is
     * disabled, unlocked otherwise.
     */
    protected open fun initDrawer() {
        navigationView = findViewById(navigationViewId)

        drawerLayout = findViewById<DrawerLayout?>(drawerLayoutId)?.apply {
            this.setDrawerLockMode(if (!appConfig.navigationDrawerEnabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    protected open fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Keeps the lock mode and the toggle's hamburger indicator in step.
     */
    protected open fun setDrawerEnabled(enabled: Boolean) {
        drawerLayout?.setDrawerLockMode(if (!enabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        actionBarDrawerToggle?.isDrawerIndicatorEnabled = enabled
    }

    /**
     * Rebuilds the drawer menu from the app's left navigation and then moves the pager to the
     * selected screen.
     */
    protected open fun setupNavigationView(navigationView: NavigationView, app: App<*>, currentlySelectedCollection: Int) {
        navigationView.setNavigationItemSelectedListener(this)

        // Clearing first means repeated setApp calls never duplicate menu entries.
        navigationView.menu.clear()

        val selectedScreenId = screenIds?.getOrNull(currentlySelectedCollection)
        // With no left navigation the menu stays empty and drawerNavigationItems keeps its earlier
        // value.
        val groups = app.getNavigation(Navigation.NavigationType.LEFT, theaterId)?.groups ?: return

        val drawerItems = hashMapOf<MenuItem, Navigation.NavigationItem>()
        // Ids count across all groups, so a first group with two items takes 0 and 1 and the next
        // group starts at 2.
        var menuId = 0

        groups.forEach { group ->
            val subMenu = navigationView.menu.addSubMenu(group.name?.text)
            val items = group.items ?: return@forEach

            items.forEach { navigationItem ->
                val menuItem = subMenu.add(0, menuId++, 0, navigationItem.name.text)
                // Initial check state uses the same rule as later updates in
                // updateNavigationViewSelection.
                menuItem.isChecked = shouldCheckNavigationItem(navigationItem, selectedScreenId)
                drawerItems[menuItem] = navigationItem
            }
        }

        drawerNavigationItems = drawerItems
        // Aligns the pager with the selected screen; a null or unknown id leaves it unchanged.
        navigateTo(selectedScreenId)
    }

    /**
     * Checked when the item points at the screen, or when it has no screen id and its theater id
     * equals the given id, e.g. item (null, "x") with "x" is checked; a null id never checks.
     */
    protected open fun shouldCheckNavigationItem(navigationItem: Navigation.NavigationItem, screenId: String?): Boolean {
        val check = screenId == navigationItem.screenId
        val checkTheater = navigationItem.screenId == null && screenId == navigationItem.theaterId

        return screenId != null && (check || checkTheater)
    }

    /**
     * No-op when persisted screens are disabled in config.
     */
    protected open fun setupPersistedScreen(
        app: App<*>,
        theater: Theater<*, *>
    ) {
        if (!appConfig.persistedScreensEnabled) {
            return
        }

        val fragmentManager = supportFragmentManager

        // Any old persisted fragment is removed synchronously first, so a theater without a
        // persisted screen leaves the container empty.
        fragmentManager.findFragmentByTag(PersistedScreenFragment.TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }

        // Stops after the removal when this theater defines no persisted screen.
        val persistedScreen = theater.persistedScreen ?: return

        // The position is applied before the new fragment is committed into the container.
        setPersistentScreenPosition(theater.persistedScreenMode, theater.persistedScreenPosition)

        val persistedFragment = PersistedScreenFragment()
        persistedFragment.withArguments(app, theater, persistedScreen)
        supportFragmentManager.beginTransaction()
            .replace(com.news.screens.R.id.persisted_screen_container, persistedFragment, PersistedScreenFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    /**
     * Both branches produce a positioner result, which always reaches
     * onPositionPersistedScreenResult for logging.
     */
    protected open fun setPersistentScreenPosition(
        mode: Theater.PersistedScreenMode?,
        position: Theater.PersistedScreenPosition?
    ) {
        // A missing mode or position yields a Failure carrying ConfigurationNotSupportedException
        // and no presenter is created.
        when {
            mode == null || position == null -> {
                PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.ConfigurationNotSupportedException("PersistedScreenMode position and mode must not be null"))
            }

            else -> {
                // The new presenter is stored before positioning, replacing any earlier one.
                PersistedScreenPresenter(this, this)
                    .also { presenter -> persistedScreenPresenter = presenter }
                    .movePersistedScreenByConfig(PersistedScreenConfig(mode, position))
            }
        }.also {
            onPositionPersistedScreenResult(it)
        }
    }

    protected open fun applyBarStyle(barStyle: BarStyle, title: String) {
        theaterPagerListener?.applyBarStyle(barStyle, title)
    }

    /**
     * An app without a theme, or without bar styles, gives a manager with an empty list.
     */
    protected open fun createBarStyleManager(app: App<*>): BarStyleManager {
        val barStyles = app.theme?.barStyles ?: listOf<BarStyle>()
        return BarStyleManager(barStyles)
    }

    /**
     * Builds the listener that applies bar styles and color styles and forwards each selected page
     * to onPageSelected.
     */
    protected open fun createPagerListener(app: App<*>): TheaterPagerListener {
        // Each checkNotNull throws IllegalStateException, so a layout without a toolbar, or a load
        // before setApp, fails here.
        val toolbar = checkNotNull(this.toolbar) { "getPagerListener called with a null toolbar" }
        val barStyleManager = checkNotNull(this.barStyleManager) { "getPagerListener called with a null barStyleManager" }
        val screenIds = checkNotNull(this.screenIds) { "getPagerListener called with a null screenIds" }
        return TheaterPagerListener(
            this,
            toolbar,
            barStyleManager,
            screenIds,
            emptyList(),
            colorStyles,
            imageLoader,
            appConfig,
            colorStyleHelper,
            barStyleApplier,
            Consumer<Int> {
                // This consumer is how page changes from the pager reach onPageSelected.
                onPageSelected(it)
            })
    }

    /**
     * Without a toolbar view nothing is set up, and createPagerListener will later throw.
     */
    protected open fun initToolbar() {
        val toolbar = findViewById<Toolbar>(toolbarId)?.also { this.toolbar = it } ?: return

        // The icon and action bar title are cleared; the drawer toggle below may put its own
        // indicator back.
        toolbar.navigationIcon = null
        setSupportActionBar(toolbar)

        supportActionBar?.title = null

        // The drawer toggle is only created when initDrawer found a drawer layout.
        val drawerLayout = drawerLayout ?: return
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            com.news.screens.R.string.drawer_open,
            com.news.screens.R.string.drawer_close
        )
        actionBarDrawerToggle = toggle
        drawerLayout.addDrawerListener(toggle)
        // Syncs the indicator with the drawer's current open or closed state.
        toggle.syncState()
    }

    /**
     * Hides the banner and clears its text and action so a stale retry cannot be triggered.
     */
    protected open fun dismissLoadMessage() {
        snackbarLayout?.let {
            it.visibility = View.GONE
            it.text = ""
            it.setAction("", null)
        }
    }

    /**
     * Does nothing if the animator or both progress views are missing from the layout.
     */
    protected open fun showLoadingProgressBar() {
        val animator = animator ?: return
        val indicatorId = progressId ?: return
        animator.displayedChildId = indicatorId
    }

    /**
     * Used for errors that arrive while content is already showing, keeping the content visible
     * under the banner.
     */
    protected open fun showLoadMessage(message: String, actionText: String, action: Runnable) {
        snackbarLayout?.let {
            it.visibility = View.VISIBLE
            it.text = message
            it.setAction(actionText) { action.run() }
        }
    }

    /**
     * A null container info only logs a warning and sends nothing.
     */
    protected fun sendScreenEvent(containerInfo: ContainerInfo?, triggerEventType: Int) {
        if (containerInfo == null) {
            Timber.w("sendScreenEvent called with a null containerInfo, skipping.")
            return
        }

        eventBus.send(ScreenLoaded(containerInfo.type, containerInfo, triggerEventType))
    }

    /**
     * Unknown menu items return false; known ones return true at once, while the theater loads in
     * the background.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigationItem = (drawerNavigationItems?.get(item)) ?: return false
        val screenId = navigationItem.screenId
        val theaterId = navigationItem.theaterId

        // The app id is passed first here, with the item's theater id second and no screen list or
        // target.
        val params = requestParamsBuilder.buildParams(
            app?.id.orEmpty(),
            theaterId,
            null,
            null
        )

        // Uses the cache-allowed get path; failures are only logged and the drawer stays open.
        val disposable = theaterRepository.get(theaterId, params)
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                goToScreen(it, screenId, navigationItem.name.text)
            }, {
                Timber.e(it)
            })
        theaterActivityViewModel.addDisposable(disposable)

        return true
    }

    /**
     * Re-applies the check rule to every drawer item; nothing happens before the menu has been
     * built.
     */
    protected open fun updateNavigationViewSelection(selectedScreenId: String?) {
        drawerNavigationItems?.forEach { map ->
            val item = map.value
            val menuItem = map.key
            menuItem.isChecked = shouldCheckNavigationItem(item, selectedScreenId)
        }
    }

    /**
     * Tells the page at the current index it is appearing again; missing views are skipped.
     */
    override fun onResume() {
        super.onResume()

        val currentViewPagerView = getContainerViewByPosition(currentScreenIndex)
        currentViewPagerView?.willAppear()
    }

    /**
     * Mirrors onResume so the visible page gets willDisappear while the activity is paused.
     */
    override fun onPause() {
        super.onPause()

        val currentViewPagerView = getContainerViewByPosition(currentScreenIndex)
        currentViewPagerView?.willDisappear()
    }

    /**
     * Broadcasts each result on the event bus so listeners outside the activity can react.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBus.send(ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
        callback: ActivityCallback
    ) {
        super.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Opens the target through the router with this activity's color styles, then closes the
     * drawer.
     */
    protected open fun goToScreen(theater: Theater<*, *>, screenId: String?, title: String) {
        // without a screen id, fall back to the first screen of the theater
        val targetScreen = screenId ?: theater.screenIds?.firstOrNull()

        // A theater with no screen id and no first screen only logs an error.
        if (targetScreen != null) {
            val rootScreens = theater.screensIds
            val theaterId = theater.id
            val theaterType = theater.type
            router.goToScreen(this, rootScreens, colorStyles, targetScreen, theaterId, theaterType, title, null)
            closeDrawer()

        } else {
            Timber.e("Navigation error: tried to load theater without screens")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the pager's actual current item, which initParams reads back as
        // currentScreenIndex.
        currentViewPager?.let {
            outState.putInt(CURRENT_SCREEN, it.currentItem)
        }

        outState.putString(THEATER_ID, theaterId)
        outState.putStringArrayList(SCREEN_IDS, screenIds?.let { ArrayList(it) })
        // Keys match those read in initParams, and the color styles are copied into a HashMap for
        // the bundle.
        outState.putSerializable(APP_STATE, app as Serializable?)
        outState.putSerializable(COLOR_STYLES, HashMap(colorStyles))

        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        theaterAdapter?.willDestroy()
        // Clearing the private store clears its view model, ending the subscriptions handed to it.
        theaterViewModelStore.clear()
    }
}
