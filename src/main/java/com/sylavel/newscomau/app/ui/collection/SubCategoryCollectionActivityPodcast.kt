/*
 * Shows a podcast sub-category collection theater with tabs hidden, a back-arrow toolbar and a
 * favourite toggle in the options menu. Each loaded screen is scanned for podcast article frame
 * params, and the last match becomes the target of the toggle. The toggle checks the favourite
 * database on the lifecycle coroutine scope, then inserts or deletes the entry, sends an add or
 * remove event on the event bus and updates the menu icon. The favourite item stays hidden until a
 * theater loads from an intent carrying IS_FAVOURITE. Media frame actions and player syncing go
 * through a PodcastFrameHelper created at the end of onCreate, so calls that reach the lateinit
 * field before then would find it unset.
 */
package com.sylavel.newscomau.app.ui.collection

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.annimon.stream.Optional
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.NAPodcastArticleFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.AddFavouriteEvent
import com.sylavel.newscomau.app.models.RemoveFavouriteEvent
import com.sylavel.newscomau.app.models.ShowBreachEvent
import com.sylavel.newscomau.app.utils.FrameActionListener
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newscomau.app.utils.PlayerState
import com.sylavel.newscomau.app.utils.PodcastFavouriteHelper
import com.sylavel.newscomau.app.utils.PodcastFrameHelper
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newscomau.app.utils.ScreenShowingCallback
import com.sylavel.newscomau.app.utils.ScreenShowingCallbackHelper
import com.sylavel.newscomau.app.utils.TausAudioFrameListener
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity

import kotlinx.coroutines.launch

class SubCategoryCollectionActivityPodcast : CollectionTheaterActivity(),
    FrameActionListener, PodcastCollectionActivity, ScreenShowingCallback {
    /**
     * Null until onCreateOptionsMenu runs; every use is null-safe, so icon or visibility updates
     * made before the menu exists are dropped.
     */
    private var menuItem: MenuItem? = null
    /**
     * Overwritten by each matching frame in every loaded screen and never cleared, so a screen
     * without such a frame keeps the earlier value.
     */
    private var podcastArticleFrameParams: NAPodcastArticleFrameParams? = null
    private val screenShowingCallbackHelper = ScreenShowingCallbackHelper(this)
    private lateinit var podcastFrameHelper: PodcastFrameHelper

    override fun inject() {
        super.inject()
        ((applicationContext) as NAApp).naComponent.inject(this)
    }

    override fun setAudioFrameListener(listener: TausAudioFrameListener) {
        podcastFrameHelper.attachAudioFrameListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is set before super.onCreate so the activity starts in the requested mode.
        requestedOrientation = if (resources.getBoolean(R.bool.portrait_only)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onCreate(savedInstanceState)
        GeneralUtils.setLightStatusBar(this, ContextCompat.getColor(applicationContext, R.color.colorPrimary))
        // The standard tabs are hidden here, and shouldDisplayTabs also returns false.
        Optional.ofNullable<TabLayoutStyleableText>(tabs).ifPresent { it.visibility = View.GONE } // hide normal tabs
        val toolbar = findViewById<Toolbar>(com.news.screens.R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)
        Optional.ofNullable<ActionBar>(supportActionBar)
            .ifPresent { it.setDisplayHomeAsUpEnabled(true) }
        podcastFrameHelper = PodcastFrameHelper(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id onOptionsItemSelected checks; it starts hidden until
        // getFavouriteStatus finds an IS_FAVOURITE extra.
        menuItem = menu.add(0, 0, 0, "favourites")
        menuItem?.setVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item returns false, which leaves it to default handling; the up arrow is
        // handled by onSupportNavigateUp.
        if (item.itemId == 0) {
            handleFavouriteStatus()
            return true
        }
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the player with playback state each time the screen returns to the foreground.
        podcastFrameHelper.syncPlayer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Also resyncs after another activity returns a result.
        podcastFrameHelper.syncPlayer()
    }

    override fun loadTheater(app: App<*>, startWithNetwork: Boolean) {
        super.loadTheater(app, startWithNetwork)
        podcastFrameHelper.loadTheater()
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        // A default position is applied only when none is set, and before super so the base class
        // sees it.
        theater.persistedScreenPosition =
            theater.persistedScreenPosition ?: Theater.PersistedScreenPosition.AboveBottomTab
        super.onTheaterLoaded(app, theater, startWithNetwork)

        Optional.ofNullable<ActionBar>(supportActionBar)
            .ifPresent { it.title = getCategoryName(intent) }

        // If the menu has not been created yet, menuItem is null and this icon update and the
        // visibility change in getFavouriteStatus have no effect.
        updateFavouriteStatus(getFavouriteStatus(intent))
    }

    /**
     * The icon is picked from the flag, and the item is pinned to the action bar in both cases.
     */
    fun updateFavouriteStatus(isFavourite: Boolean) {
        if (isFavourite) {
            menuItem?.setIcon(R.drawable.ic_favourite_selected)
        } else {
            menuItem?.setIcon(R.drawable.ic_favourite_unselected)
        }
        menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    private fun handleFavouriteStatus() {

        // A local copy keeps the coroutine working on the params captured at tap time even if a
        // later screen load replaces the field.
        val podcastArticleFrameParams = this.podcastArticleFrameParams
        val podcastDao = PodcastDatabase(this).favouriteDao()

        // Nothing happens when no podcast article frame has been seen or its articleId is null.
        podcastArticleFrameParams?.let { params ->
            params.articleId?.let { articleId ->
                lifecycleScope.launch {
                    val favorite = PodcastFavouriteHelper.articleFrameToFavourite(articleId, params)
                    // An existing favourite is removed; otherwise it is added. The add event is
                    // sent only when a favourite list frame is stored in preferences, but the icon
                    // turns selected either way.
                    if (podcastDao.isFavouriteExist(articleId)) {
                        podcastDao.deleteFavourite(articleId)
                        eventBus.send(RemoveFavouriteEvent(favorite.articleId))
                        updateFavouriteStatus(false)
                    } else {
                        podcastDao.insertFavourite(favorite)
                        val favoriteListFrame =
                            PodcastSharePreferenceManager(this@SubCategoryCollectionActivityPodcast).getFavouriteListFrame()
                        if (favoriteListFrame != null) {
                            eventBus.send(
                                AddFavouriteEvent(
                                    listOf(
                                        PodcastFavouriteHelper.favouriteToArticleTrailFrame(
                                            favoriteListFrame,
                                            favorite
                                        )
                                    )
                                )
                            )
                        }
                        updateFavouriteStatus(true)
                    }
                }
            }
        }
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        super.onScreenLoaded(position, screen)
        (screen as? Screen<*>)?.let {
            screenShowingCallbackHelper.onScreenLoaded(position, it)
            eventBus.send(
                PodcastTheaterEvent(
                    TheaterEvent.OnScreenLoaded,
                    this,
                    position,
                    it
                )
            )
        }

        // With several podcast article frames on one screen, the last one wins.
        screen.frames.forEach { frameParam ->
            if (frameParam is NAPodcastArticleFrameParams) {
                podcastArticleFrameParams = frameParam
            }
        }
    }

    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        eventBus.send(
            ShowBreachEvent(
                this,
                screen
            )
        )
    }

    override fun onPageSelected(pageSelected: Int) {
        super.onPageSelected(pageSelected)
        // The helper is told about the page change before the event goes out, mirroring the order
        // in onScreenLoaded.
        screenShowingCallbackHelper.onPageSelected(pageSelected)
        eventBus.send(
            PodcastTheaterEvent(
                TheaterEvent.OnPageSelected,
                this,
                pageSelected,
                null
            )
        )
    }

    private fun getCategoryName(intent: Intent?): String {
        // Falls back to "Podcasts" when the extra is missing or empty.
        return if (intent?.extras != null && !TextUtils.isEmpty(intent.extras?.getString("PODCAST_CATEGORY_NAME"))) {
            intent.extras?.getString("PODCAST_CATEGORY_NAME")
                .orEmpty()
        } else {
            PODCAST_TITLE
        }
    }

    private fun getFavouriteStatus(intent: Intent?): Boolean {
        // Besides returning the flag, this reveals the favourite item. The result is true only
        // when the extra is present and true; otherwise it is false and the item stays as it was.
        return if (intent?.extras != null && intent.hasExtra("IS_FAVOURITE")) {
            menuItem?.isVisible = true
            intent.extras?.getBoolean("IS_FAVOURITE") == true
        } else {
            false
        }
    }

    override fun layoutId() = R.layout.activity_theater_collection_podcast_subcategory

    override fun getBottomTabsContainer(): ViewGroup? {
        // Returns null when the anchor view is missing or is not a ViewGroup.
        return findViewById<View>(R.id.bottomAnchor) as? ViewGroup
    }

    override fun shouldDisplayTabs() = false

    override fun getScreenIds(app: App<*>): List<String> {
        // Screen ids supplied to the activity win; an empty or null list falls back to the base
        // class lookup.
        val args = screenIds
        return if (!args.isNullOrEmpty()) args else super.getScreenIds(app)
    }

    override fun <T> frameAction(value: T, playerState: PlayerState) {
        // Only MEMedia values are acted on and any other value is ignored; the player is shown
        // before the media and state are applied to it.
        when (value) {
            is MEMedia -> {
                podcastFrameHelper.showPodcastPlayer()
                podcastFrameHelper.applyMediaToPlayer(value, playerState)
            }
        }
    }

    companion object {
        const val THEATER_ID = "podcasts"
        const val TYPE = "subCategoryCollectionTheaterPodcast"
        const val IS_FROM_INDEX = "isFromIndex"
        /**
         * Title used when the intent carries no category name.
         */
        private const val PODCAST_TITLE = "Podcasts"
    }
}
