/*
 * Hosts share-quote pages in a theater and reads the quote text from the launching Intent. It
 * builds an adapter whose pages are ShareQuoteScreenView instances carrying that text. A menu item
 * posts ShareQuoteEvent on the event bus. initParams must run before createAdapter, because the
 * pages read the lateinit shareQuoteText that initParams sets. Screen load results are not acted
 * on, and neither are changes of the current screen.
 */
package com.sylavel.newskit.ui.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.theater.TheaterActivity2
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.R
import com.sylavel.newskit.events.ShareQuoteEvent
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.theater.ArticleTheaterAdapter

import io.reactivex.functions.Consumer

open class ShareQuoteTheaterActivity : TheaterActivity2() {
    companion object {
        /**
         * Intent extra key for the quote text, which is required: without it initParams throws.
         */
        const val SHARE_QUOTE_TEXT = "SHARE_QUOTE_TEXT"
    }

    /**
     * Reading this before initParams has set it throws UninitializedPropertyAccessException.
     */
    protected lateinit var shareQuoteText: String

    override fun initParams(intent: Intent?, savedState: Bundle?) {
        super.initParams(intent, savedState)
        theaterActivityTitle = getString(R.string.share_quote)

        // A null intent and a missing extra both end in the IllegalStateException.
        shareQuoteText = intent?.getStringExtra(SHARE_QUOTE_TEXT)
            ?: throw IllegalStateException("Share quote text not found in Intent extras.")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_quote_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_share) {
            // Sharing is handed off as an event, and returning true marks the item as handled.
            eventBus.send(ShareQuoteEvent())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        // requireNotNull throws IllegalArgumentException if the theater id or the screen ids were
        // never set.
        val theaterId = requireNotNull(theaterId)
        val screenIds = requireNotNull(screenIds)
        // Screen load results are not handled here
        val listener = object : TheaterAdapter.ScreenLoadListener<ArticleScreen<*>> {
            override fun onScreenLoaded(position: Int, screen: ArticleScreen<*>) {}

            override fun onScreenFailed(position: Int, error: Throwable) {}
        }
        // An anonymous subclass that changes only how each page view is created.
        return object : ArticleTheaterAdapter(
            this,
            theaterId,
            screenIds,
            app,
            startWithNetwork,
            sourceInitiation,
            listener,
            null
        ) {
            override fun getPageView(
                context: Context,
                theaterId: String,
                id: String,
                position: Int,
                app: App<*>,
                sourceInitiation: ContainerInfo.SourceInitiation,
                startWithNetwork: Boolean,
                loadCallback: Consumer<ArticleScreen<*>>?,
                errorCallback: Consumer<Throwable>?,
                applicationHandler: ApplicationHandler?,
                screenState: Bundle?
            ): ShareQuoteScreenView {
                // Every page gets the same quote text and a null domain. The load and error
                // callbacks and the application handler are not passed on, so they are never
                // invoked from here.
                return ShareQuoteScreenView(
                    context = context,
                    screenId = id,
                    theaterId = theaterId,
                    app = app,
                    domain = null,
                    screenState = screenState,
                    quoteText = shareQuoteText
                )
            }
        }
    }

    /**
     * The empty override keeps the base class's screen-change handling from running.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {
        // ignore
    }
}
