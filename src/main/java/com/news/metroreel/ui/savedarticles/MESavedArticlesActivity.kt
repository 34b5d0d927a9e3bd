/*
 * Shows saved articles as a collection activity with one screen, id saved, under the theater id
 * saved-articles. getAdapter gives a pager adapter whose page view is always a bookmark screen
 * view, and getScreenIds feeds it the single id. inject fills a holder with a bookmark manager
 * from the app component. The follow button is hidden on create and again each time a screen
 * shows, and tabs are turned off.
 */
package com.news.metroreel.ui.savedarticles

import android.content.Context
import android.os.Bundle
import android.view.View

import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.util.AppUtils
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

import io.reactivex.functions.Consumer

import javax.inject.Inject

class MESavedArticlesActivity : MEDefaultCollectionActivity() {

    /**
     * Holds the injected [MEBookmarkManager].
     */
    class MESavedArticlesInjection {
        /**
         * Filled by component.inject inside inject(); reading it before that throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var bookmarkManager: MEBookmarkManager
    }

    /**
     * Stays null until inject() runs.
     */
    private var savedArticlesInjection: MESavedArticlesInjection? = null

    /**
     * Returns a [MEBaseCollectionActivity.MECollectionPagerAdapter] whose pages are [MEBookmarkScreenView]s.
     */
    override fun getAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<out Screen<*>> {
        // The activity itself is passed as both the screen load listener and the application
        // handler, cast to those types.
        val adapter = object : MEBaseCollectionActivity.MECollectionPagerAdapter(
            this@MESavedArticlesActivity,
            theaterId,
            screenIds,
            app,
            startWithNetwork,
            ContainerInfo.SourceInitiation.USER,
            this@MESavedArticlesActivity as TheaterAdapter.ScreenLoadListener<CollectionScreen<*>>,
            this@MESavedArticlesActivity as ApplicationHandler
        ) {
            // The id, position, load and error callbacks and saved state never reach the view.
            // Only the app cast to MENewskitApp, the context and the handler are passed, with null
            // as the last argument, so neither callback is invoked here.
            override fun getPageView(context: Context,
                                     theaterId: String,
                                     id: String,
                                     position: Int,
                                     app: App<*>,
                                     sourceInitiation: ContainerInfo.SourceInitiation,
                                     startWithNetwork: Boolean,
                                     loadCallback: Consumer<CollectionScreen<*>>?,
                                     errorCallback: Consumer<Throwable>?,
                                     applicationHandler: ApplicationHandler?,
                                     screenState: Bundle?) : View {
                // every page shows the bookmarks screen
                return MEBookmarkScreenView(app as MENewskitApp, context, applicationHandler, null)
            }
        }

        return adapter
    }

    /**
     * A single id, so the pager holds exactly one page.
     */
    override fun getScreenIds(app: App<*>): MutableList<String> {
        return mutableListOf("saved")
    }

    override fun inject() {
        super.inject()

        // A new holder is made on each call and replaces any earlier one. The !! reads the value
        // set just before.
        savedArticlesInjection = MESavedArticlesInjection()
        (application as MEApp).component.inject(savedArticlesInjection!!)
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        // Set before super, so any use of theaterId inside the base onAppLoaded sees
        // saved-articles.
        this.theaterId = "saved-articles"
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hidden after super.onCreate returns, so the base setup cannot leave it showing.
        followButton.gone()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The == true check treats a null result like false, and only then
        // loads the Nielsen metadata keyed bookmarks.
        if (AppUtils.isNielsenEnabledInConfig(applicationContext) == true) NielsenManager.getInstance(this).loadMetadataJson("bookmarks")
    }

    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        super.onScreenShowing(screen, index)

        // Hidden after the base handling for each screen shown, so this call decides the button's
        // final state.
        followButton.gone()
    }

    /**
     * Handle the back nav in the ToolBar
     */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports that the up navigation was handled.
        onBackPressed()
        return true
    }

    /**
     * Saved articles section should not display the tab
     */
    override fun shouldDisplayTabs(): Boolean {
        return false
    }

}
