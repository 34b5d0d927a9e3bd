/*
 * Hosts a swipeable pager of article screens for one theater and adds toolbar styling, bookmark,
 * text-scale and share menu actions, a "share quote" action for selected text, recently-viewed
 * tracking and interstitial ads. When the adapter reports a loaded screen, onScreenLoaded stores a
 * StoredArticleMetadata under its pager position in loadedArticleMetadatas. Page selection,
 * bookmarking, sharing and recently-viewed tracking all read from that array. A selected page
 * whose screen has not loaded yet is parked in pendingRecentlyViewedArticlePosition until its load
 * arrives. The interstitial ad is prepared in onStart, which sets adLoading until the load
 * callback fires, and onPageSelected counts article changes only while no ad is loading.
 */
package com.sylavel.newskit.ui.article.theater

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.ActionMode
import android.view.ActionProvider
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NavUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.appbar.AppBarLayout
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.BookmarkEvent
import com.news.screens.models.Image
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.styles.BarStyle
import com.news.screens.repository.local.metadata.StoredMetadata
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.theater.TheaterActivity2
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.TheaterPagerListener
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.ArticleShareIcon
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.InterstitialTrigger
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

/**
 * Implements ScreenLoadListener because createAdapter passes this activity to the adapter, which
 * calls onScreenLoaded and onScreenFailed back here.
 */
open class ArticleTheaterActivity2 : TheaterActivity2(), HasNewsKitTheaterComponent,
    TheaterAdapter.ScreenLoadListener<ArticleScreen<*>> {

    companion object {
        /**
         * Intent extra and saved-state keys read in initParams and written in onSaveInstanceState.
         */
        const val EXTRA_DOMAIN = "ArticleTheaterActivity.domain"
        const val EXTRA_VENDOR_EXTENSION = "ArticleTheaterActivity.vendorExtensions"
        const val LINKED_ARTICLE = "ArticleTheaterActivity.linkedArticle"
        const val DEFAULT_BACK_PRESS = "ArticleTheaterActivity.defaultBackPress"
        const val SWIPED_SCREENS = "ArticleTheaterActivity.swipedScreens"

        const val THEATER = "theater"
        /**
         * Sentinel meaning no recently-viewed record is waiting; Int.MIN_VALUE is a value no pager
         * position takes.
         */
        protected const val NO_ARTICLE_POSITION = Int.MIN_VALUE

        const val ARTICLE_IDS = "article_ids"
        const val CURRENT_ARTICLE_ID = "current_article_id"
    }

    /**
     * Open so subclasses with a different layout can point at their own app bar view.
     */
    protected open val appBarId: Int
        get() = R.id.app_bar

    /**
     * Narrows the superclass component; this throws ClassCastException if the superclass supplies
     * a component of another type.
     */
    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent =
        super.getTheaterSubcomponent() as NewsKitTheaterSubcomponent

    /**
     * Its fields are lateinit, so the getters below throw until inject() has filled it.
     */
    private val injected = Injected()

    protected open val logoHeaderId: Int
        get() = R.id.logo_header

    protected var appBar: AppBarLayout? = null
        private set
    protected var vendorExtensions: VendorExtensions? = null
    /**
     * Keyed by pager position. SparseArray.get returns null for positions whose screen has not
     * loaded, and every reader treats null as not loaded yet.
     */
    protected val loadedArticleMetadatas = SparseArray<StoredArticleMetadata>()
    /**
     * Stays false until the first screen loads, and hides and disables the save and text-scale
     * items until then.
     */
    protected var isArticleActionBarButtonsEnabled: Boolean = false
    protected var isLinkedArticle: Boolean = false
    protected var useDefaultBackPress: Boolean = false
    protected var domain: String? = null
    /**
     * Number of distinct article changes counted by onPageSelected, passed to the interstitial
     * trigger; it survives recreation through the saved state.
     */
    protected var swipedScreens: Int = 0
    protected var menu: Menu? = null
    protected var pendingRecentlyViewedArticlePosition = NO_ARTICLE_POSITION
    protected var articleShareIcon: ArticleShareIcon? = null

    protected val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig

    protected val intentHelper: IntentHelper
        get() = injected.intentHelper

    protected val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager

    protected val interstitialTrigger: InterstitialTrigger
        get() = injected.interstitialTrigger

    protected val recentlyViewedManager: RecentlyViewedManager
        get() = injected.recentlyViewedManager

    /**
     * True from prepareInterstitialAd until either listener callback runs; while true, page
     * changes are not counted toward an interstitial.
     */
    protected var adLoading = false

    /**
     * Screen id of the last page that was counted, so selecting the same article again does not
     * increment swipedScreens.
     */
    protected var lastShownArticle: String? = null

    /**
     * The superclass inject runs first so that theaterSubcomponent is available to fill the
     * holder.
     */
    override fun inject() {
        super.inject()
        theaterSubcomponent.inject(injected)
    }

    override val layoutId = R.layout.article_theater_content

    override fun initViews() {
        super.initViews()
        appBar = findViewById(appBarId)

        (animator?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            AppBarLayout.ScrollingViewBehavior()
    }

    /**
     * Configures the toolbar.
     */
    override fun initToolbar() {
        (findViewById(toolbarId) as Toolbar?)?.let {
            // Kept for later tinting in onPrepareOptionsMenu, logo loading in onAppLoaded and the
            // pager listener.
            toolbar = it
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
                title = null
            }
        }
    }

    /**
     * The screenId argument is not used here: every screen in the theater gets the theater's bar
     * style, and null is returned when there is no theaterId or no barStyleManager.
     */
    protected open fun getBarStyleForScreen(screenId: String): BarStyle? {
        val theater = theaterId ?: return null
        return barStyleManager?.getBarStyle(theater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created after super.onCreate so that the icon already exists when onCreateOptionsMenu
        // hands it the menu.
        setupShareIcon()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the cleanup in onStop, so a fresh ad is requested on each start.
        prepareInterstitialAd()
    }

    override fun onStop() {
        super.onStop()
        interstitialTrigger.cleanupInterstitialAd()
    }

    override fun shouldCheckNavigationItem(
        navigationItem: Navigation.NavigationItem,
        screenId: String?
    ): Boolean {
        // Any navigation item that points at this theater counts as checked, whichever screen is
        // showing.
        return if (navigationItem.theaterId == theaterId) {
            true
        } else super.shouldCheckNavigationItem(navigationItem, screenId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the count is in the bundle before the superclass saves its own
        // state.
        outState.putInt(SWIPED_SCREENS, swipedScreens)
        super.onSaveInstanceState(outState)
    }

    override fun initParams(intent: Intent?, savedState: Bundle?) {
        super.initParams(intent, savedState)

        if (intent != null) {
            val linkedArticleUri = intent.data
            // A deep link (ACTION_VIEW with a data URI) replaces the screen list with that single
            // URI string and marks the article as linked, which changes up navigation and the
            // failure fallback.
            if (intent.action == Intent.ACTION_VIEW && linkedArticleUri != null) {
                isLinkedArticle = true
                screenIds = arrayListOf(linkedArticleUri.toString())
            }

            val intentExtras = intent.extras
            if (intentExtras != null) {
                domain = intentExtras.getString(EXTRA_DOMAIN)
                vendorExtensions =
                    intentExtras.getSerializable(EXTRA_VENDOR_EXTENSION) as? VendorExtensions
                useDefaultBackPress = intentExtras.getBoolean(DEFAULT_BACK_PRESS, false)
            }
        }
        // Restored only from saved state, so a fresh launch always starts counting at 0.
        swipedScreens = savedState?.getInt(SWIPED_SCREENS, 0) ?: 0
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Stored so toggleBookmarkedButton can reach the save item; setupBookmark runs here
        // because an earlier call, from onTheaterLoaded, finds no menu to update.
        this.menu = menu
        menuInflater.inflate(R.menu.article_menu, menu)
        setupBookmark()
        articleShareIcon?.apply {
            onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Clears the ActionMenuView backgrounds so the toolbar's own bar style shows through
        // behind the icons.
        toolbar?.apply {
            (0 until childCount)
                .map { getChildAt(it) }
                .filterIsInstance<ActionMenuView>()
                .forEach { it.setBackgroundResource(android.R.color.transparent) }
        }

        // Tints the up arrow and every menu icon with the theater accent colour; SRC_ATOP keeps
        // each icon's shape and replaces its colour.
        screenIds?.getOrNull(currentScreenIndex)?.let { screenId ->
            getBarStyleForScreen(screenId)?.let {
                colorStyleHelper!!.obtainColor(
                    it.accentColor,
                    it.accentColorID,
                    colorStyles
                )?.let { accentColor ->
                    val accentColorInt = accentColor
                    val accentColorFilter =
                        PorterDuffColorFilter(accentColorInt, PorterDuff.Mode.SRC_ATOP)

                    toolbar?.navigationIcon?.colorFilter = accentColorFilter

                    (0 until menu.size())
                        .forEach { menu.getItem(it).icon.colorFilter = accentColorFilter }
                }
            }
        }

        // Save and text-scale items are shown and enabled only after a screen has loaded;
        // onScreenLoaded calls invalidateOptionsMenu to rerun this.
        menu.findItem(R.id.save_action)?.apply {
            isVisible = isArticleActionBarButtonsEnabled
            isEnabled = isArticleActionBarButtonsEnabled
        }
        menu.findItem(R.id.text_scale)?.apply {
            isVisible = isArticleActionBarButtonsEnabled
            isEnabled = isArticleActionBarButtonsEnabled
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Linked articles and callers that asked for default back behaviour just close
                // this activity, while others navigate up to the declared parent activity.
                if (isLinkedArticle || useDefaultBackPress) {
                    finish()
                } else {
                    NavUtils.navigateUpFromSameTask(this)
                }
                true
            }
            R.id.save_action -> {
                handleSaveAction()
                true
            }
            R.id.text_scale -> {
                textScaleCycler.call()
                true
            }
            R.id.menu_item_share -> {
                articleShareIcon?.startShareActivity();
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        // Adds a "share quote" item to the text-selection action mode only when the current
        // article's metadata defines templateShareQuoteFrame.
        val currentScreen = currentScreen as? ArticleScreen<*>
        val metadata = currentScreen?.metadata as? ArticleMetadata

        if (metadata?.templateShareQuoteFrame != null && mode != null) {
            mode.menu?.run {
                val item = add(R.string.share_quote)
                // A provider with no action view makes the item act as a plain menu item, so
                // tapping it runs onPerformDefaultAction.
                item?.actionProvider = object : ActionProvider(this@ArticleTheaterActivity2) {
                    override fun onCreateActionView(): View? {
                        return null
                    }

                    override fun onPerformDefaultAction(): Boolean {
                        // Selected text of the focused view, if any
                        val quote = (currentFocus as? TextView)?.let {
                            // min and max order the bounds, because a selection dragged backwards
                            // has start after end: start 10 and end 4 give subSequence(4, 10).
                            val start = it.selectionStart
                            val end = it.selectionEnd
                            it.text.subSequence(
                                min(start, end),
                                max(start, end)
                            )
                        }

                        // The elvis return aborts with false, starting nothing, when there is no
                        // current screen.
                        val shareQuoteIntent = intentHelper.createShareQuoteIntent(
                            quote.toString(),
                            theaterId,
                            currentScreen?.id ?: return false,
                            colorStyles
                        )
                        startActivity(shareQuoteIntent)
                        return true
                    }
                }
            }
        }
        // Called after the item is added so the action mode opens with it already in place.
        super.onActionModeStarted(mode)
    }

    protected open fun setupShareIcon() {
        articleShareIcon = ArticleShareIcon(this)
    }

    protected open fun updateShareIcon(metadata: StoredArticleMetadata, containerInfo: ContainerInfo?) {
        // The share target needs both a share URL and container info, otherwise the icon is
        // hidden; a title "Budget" with URL "u" gives the text "Budget: u".
        if (metadata.shareUrl != null && containerInfo != null) {
            articleShareIcon?.setTarget(
                ArticleShareContent.Builder(this, containerInfo)
                    .setTitle(metadata.title)
                    .setText("${metadata.title}: ${metadata.shareUrl}")
                    .setThumbnailUrl(metadata.thumbnailUrl)
                    .create()
            )
        } else {
            articleShareIcon?.hide()
        }
    }

    protected val currentContainerInfo: ContainerInfo?
        get() {
            // Article views are tagged with their pager position, so the tag lookup finds the page
            // being shown; the result is null until that view is attached.
            return currentViewPager?.run {
                val currentItem = currentItem
                val articleView = findViewWithTag<ArticleScreenView?>(currentItem)
                articleView?.containerInfo
            }
        }

    protected val currentArticleMetadata: StoredArticleMetadata?
        get() {
            // Null until onScreenLoaded has stored metadata for the current position.
            return currentViewPager?.run {
                val currentItem = currentItem
                val metadata = loadedArticleMetadatas[currentItem]
                metadata
            }
        }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        super.onAppLoaded(app, fromExplicitNetworkRequest)

        toolbar?.run {
            screenIds?.getOrNull(currentScreenIndex)?.let { screenId ->
                getBarStyleForScreen(screenId)?.let {
                    // The bar style's imageUrl drives the logo header: it is loaded and shown when
                    // present and collapsed with GONE when absent.
                    val logo = this.findViewById<ImageView>(logoHeaderId)

                    logo?.let { imageView ->
                        val url = it.imageUrl

                        if (url != null) {
                            val requestImage = Image()

                            requestImage.url = url;

                            imageLoader?.loadInto(requestImage, imageView)
                            imageView.visibility = View.VISIBLE
                        } else {
                            imageView.visibility = View.GONE
                        }
                    }

                    // Applies the bar style to both the toolbar and the window.
                    barStyleApplier?.applyBarStyle(this, window, it, colorStyles)
                }
            }
        }
    }

    override fun onTheaterLoaded(
        app: App<*>,
        theater: Theater<*, *>,
        adapterViewStartsWithNetwork: Boolean
    ) {
        super.onTheaterLoaded(app, theater, adapterViewStartsWithNetwork)

        // Once the theater and pager exist, this syncs the bookmark icon and records the first
        // visible page as recently viewed, or defers it if that page has not loaded.
        setupBookmark()

        currentViewPager?.let {
            trackRecentlyViewedArticle(it.currentItem)
        }
    }

    override fun onScreenLoaded(position: Int, screen: ArticleScreen<*>) {
        val metadata = createArticleMetadataByScreen(screen)
        // Tagged with the theater so stored bookmarks and recently-viewed entries know where they
        // came from.
        metadata.theater = theaterId
        loadedArticleMetadatas.put(position, metadata)

        // The full set of per-page setup, which covers frames, the screen event, the share icon,
        // visibility subscriptions and willAppear, runs only for the page on screen; loads of
        // neighbouring pages just store metadata.
        if (currentViewPager != null && position == currentViewPager!!.currentItem) {
            injectFrames()

            val currentContainerInfo = currentContainerInfo
            // The screen event and share icon wait for container info; without it, onPageSelected
            // sends the event once the page is selected.
            if (currentContainerInfo != null) {
                sendScreenEvent(currentContainerInfo, currentScreenTriggerEventType)
                updateShareIcon(metadata, currentContainerInfo)
            }

            subscribeToFramesVisibleChanged(position)
            onCurrentScreenChanged(screen)
            getContainerViewByPosition(position)?.willAppear()
        }

        // Completes a recently-viewed record that trackRecentlyViewedArticle deferred because this
        // position had not loaded yet.
        if (pendingRecentlyViewedArticlePosition == position) {
            recentlyViewedManager.add(metadata)
            pendingRecentlyViewedArticlePosition = NO_ARTICLE_POSITION
        }

        isArticleActionBarButtonsEnabled = true
        invalidateOptionsMenu()
    }

    override fun onScreenFailed(position: Int, error: Throwable) {
        // For a deep link, screenIds[0] is the linked URI, so a failed native load falls back to a
        // web view of it and this activity closes; other failures are only logged.
        if (isLinkedArticle && screenIds != null && screenIds!!.isNotEmpty()) {
            startActivity(
                intentHelper.createWebViewIntent(
                    screenIds!![0],
                    null,
                    null,
                    false,
                    false,
                    false,
                    null
                )
            )
            finish()
        }
        Timber.e(error, "Error loading screen")
    }

    /**
     * Left empty, so a subclass can react to the current screen changing.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {}

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // Passes this activity as the load listener and domain for the adapter; a missing
        // theaterId or screenIds throws at this point.
        return ArticleTheaterAdapter(
            this,
            theaterId ?: throw IllegalStateException("createAdapter called with a null theaterId"),
            screenIds
                ?: throw IllegalStateException("createAdapter called with a null screenIds"),
            app,
            startWithNetwork,
            sourceInitiation,
            this,
            domain
        )
    }

    override fun createPagerListener(app: App<*>): TheaterPagerListener {
        // Each of these values is required by the listener, and a null throws before the listener
        // is built.
        val currentToolbar = toolbar
            ?: throw IllegalStateException("createPagerListener called with a null toolbar")
        val currentBarStyleManager = barStyleManager
            ?: throw IllegalStateException("createPagerListener called with a null barStyleManager")
        val currentTheaterId = theaterId
            ?: throw IllegalStateException("createPagerListener called with a null theaterId")
        val currentScreenIds = screenIds
            ?: throw IllegalStateException("createPagerListener called with a null screenIds")
        return ArticlePagerListener(
            this,
            currentToolbar,
            currentBarStyleManager,
            currentScreenIds,
            emptyList(),
            colorStyles,
            imageLoader,
            nkAppConfig,
            colorStyleHelper,
            barStyleApplier,
            { page: Int ->
                onPageSelected(
                    page
                )
            },
            currentTheaterId
        )
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val containerInfo = currentContainerInfo
        // Pages whose metadata is not loaded keep the previous share target until onScreenLoaded
        // updates it.
        loadedArticleMetadatas[position]?.let {
            updateShareIcon(it, containerInfo)
        }
        trackRecentlyViewedArticle(position)

        if (appBar != null) {
            // Re-expands a collapsed app bar with animation so the toolbar is visible on the newly
            // selected article.
            appBar!!.setExpanded(true, true)
        }

        if (containerInfo != null) {
            sendScreenEvent(containerInfo, currentScreenTriggerEventType)
        } else {
            Timber.v("Not sending the screen event because containerInfo is null.")
        }

        val articleUrl = screenIds?.getOrNull(currentScreenIndex)

        // Counts a page change only when no ad is loading and the article differs from the last
        // counted one; for example, moving to a new article with swipedScreens at 2 passes 3 to
        // shouldShowInterstitialAd.
        if (!adLoading && articleUrl != null && articleUrl != lastShownArticle) {

            lastShownArticle = currentViewPager?.let {
                val position = it.currentItem
                screenIds?.getOrNull(position)
            }
            swipedScreens++
            val interstitialAd =
                interstitialTrigger.shouldShowInterstitialAd(
                    this@ArticleTheaterActivity2,
                    swipedScreens,
                    vendorExtensions
                )

            if (interstitialAd) {
                interstitialTrigger.showInterstitialAd(this@ArticleTheaterActivity2)
            }
        }

        subscribeToFramesVisibleChanged(position)
    }

    /**
     * Records the article at once if loaded, otherwise remembers its position; only one position
     * is held, so a later deferral replaces an earlier one.
     */
    protected open fun trackRecentlyViewedArticle(articlePosition: Int) {
        val metadata = loadedArticleMetadatas[articlePosition]
        if (metadata != null) {
            recentlyViewedManager.add(metadata)
        } else {
            pendingRecentlyViewedArticlePosition = articlePosition
        }
    }

    /**
     * Open so subclasses can supply a richer metadata type.
     */
    protected open fun createArticleMetadataByScreen(
        article: ArticleScreen<*>
    ) = StoredArticleMetadata(article)

    protected open fun setupBookmark() {
        val currentItem = currentViewPager?.currentItem

        currentItem?.let {
            val metadata = loadedArticleMetadatas[it]
            // Falls back to the screen id from screenIds when the page's metadata has not loaded,
            // so the icon can reflect stored bookmarks early.
            val articleId = metadata?.id ?: screenIds?.getOrNull(it)
            articleId?.let {
                toggleBookmarkedButton(bookmarkManager.isStored(articleId))
            }
        }
    }

    /**
     * Swaps the filled or outlined icon, re-tints it with the accent colour and switches the title
     * between the remove and add labels.
     */
    protected open fun toggleBookmarkedButton(bookmarked: Boolean) {
        menu?.findItem(R.id.save_action)?.run {
            setIcon(if (bookmarked) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
            screenIds?.getOrNull(currentScreenIndex)?.let { screenId ->
                getBarStyleForScreen(screenId)?.let {
                    colorStyleHelper!!.obtainColor(
                        it.accentColor,
                        it.accentColorID,
                        colorStyles
                    )?.let { accentColor ->
                        val accentColorInt =
                            accentColor
                        DrawableCompat.setTint(icon, accentColorInt)
                    }
                }
            }

            title = getString(if (bookmarked) R.string.remove_bookmark else R.string.bookmark)
        }
    }

    protected open fun handleSaveAction() {
        // Does nothing until the current page's metadata has loaded with an id.
        currentArticleMetadata?.id?.let { articleId ->
            val switchedToFalse: Boolean
            val isBookmarked = bookmarkManager.isStored(articleId)
            if (isBookmarked) {
                bookmarkManager.delete(articleId)
                toggleBookmarkedButton(false)
                switchedToFalse = false
                Toast.makeText(
                    this,
                    getString(R.string.bookmark_removed),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The getter is read again here, and it returned non-null metadata just above.
                bookmarkManager.add(currentArticleMetadata as StoredArticleMetadata)
                toggleBookmarkedButton(true)
                switchedToFalse = true
                Toast.makeText(
                    this,
                    getString(R.string.article_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The event's second argument is true when a bookmark was added and false when it was
            // removed.
            currentContainerInfo?.let {
                eventBus.send(BookmarkEvent(it, switchedToFalse))
            }
        }
    }

    private fun prepareInterstitialAd() {
        // Set before the request so page changes that happen during loading are not counted;
        // either callback clears it.
        adLoading = true
        interstitialTrigger.prepareInterstitialAd(this, vendorExtensions, object : AdLoadListener {
            override fun onError() {
                Timber.e("interstitial ad failed to load: ")
                adLoading = false
            }

            override fun onSuccess() {
                Timber.e("interstitial ad loaded")
                adLoading = false
            }
        })
    }

    /**
     * Field-injection holder filled by theaterSubcomponent.inject in inject(), which keeps the
     * injected members off the activity itself.
     */
    class Injected {
        @Inject
        lateinit var nkAppConfig: NKAppConfig

        @Inject
        lateinit var intentHelper: IntentHelper

        @Inject
        lateinit var bookmarkManager: BookmarkManager

        @Inject
        lateinit var interstitialTrigger: InterstitialTrigger

        @Inject
        lateinit var recentlyViewedManager: RecentlyViewedManager
    }

}
