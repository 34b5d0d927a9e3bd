/*
 * Shows a photo gallery as a pager of screens with black window and status bar, a close icon and a
 * scrolling page indicator. onCreate clears the light status bar before the base setup, hides the
 * action bar and makes the close icon finish the activity. The pager listener built in
 * getPagerListener forces black window colors on every page change, and onAppLoaded sets the black
 * status bar again. After the theater loads, the indicator is attached to the current view pager.
 */
package com.news.metroreel.ui.photogallery

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseArticleActivity
import com.news.metroreel.ui.breach.BreachManager
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.misc.BarStyleManager
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterPagerListener
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newscomau.app.utils.GeneralUtils
import io.reactivex.functions.Consumer
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class MEPhotoGalleryNoToolbarArticleActivity : MEBaseArticleActivity() {

    override fun getBreachType(): BreachManager.BreachType = BreachManager.BreachType.CONTENT

    /**
     * Takes the same arguments as TheaterPagerListener but in a different order: colorStyleHelper
     * is moved to after appConfig in the super call.
     */
    class PhotoGalleryBlackToolbarPagerListener(activity: Activity,
                                                toolbar: Toolbar,
                                                barStyleManager: BarStyleManager,
                                                screenIds: List<String>,
                                                titles: List<String>,
                                                colorStyles: Map<String, ColorStyle>,
                                                colorStyleHelper: ColorStyleHelper,
                                                imageLoader: ImageLoader,
                                                appConfig: SKAppConfig,
                                                barStyleApplier: BarStyleApplier,
                                                onPageSelectedCallback: Consumer<Int>) :
            TheaterPagerListener(activity, toolbar, barStyleManager, screenIds, titles, colorStyles,
                    imageLoader, appConfig, colorStyleHelper, barStyleApplier, onPageSelectedCallback) {

        // The gallery always uses black window and status bar colors, whatever is requested.
        override fun setWindowColor(color: Int, statusbarColor: Int) {
            super.setWindowColor(Color.BLACK, Color.BLACK)
        }
    }

    /**
     * Needs toolbar, barStyleManager and screenIds to be set and throws IllegalStateException if
     * any is null. Titles are passed as an empty list, and each selected page index is forwarded
     * to onPageSelected.
     */
    override fun getPagerListener(app: App<*>): TheaterPagerListener =
            com.news.metroreel.ui.photogallery.MEPhotoGalleryNoToolbarArticleActivity.PhotoGalleryBlackToolbarPagerListener(this, toolbar
                    ?: throw IllegalStateException("getAdapter called with a null toolbar"),
                    barStyleManager ?: throw IllegalStateException("getAdapter called with a null barStyleManager"),
                    screenIds ?: throw IllegalStateException("getAdapter called with a null screenIds"),
                    emptyList(), colorStyles, colorStyleHelper, imageLoader, appConfig, barStyleApplier, Consumer { i -> onPageSelected(i) })

    /**
     * This layout must contain the close_icon and indicator views, since onCreate and
     * onTheaterLoaded look them up without null checks.
     */
    override fun layoutId(): Int {
        return R.layout.article_theater_comic
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        super.onAppLoaded(app, fromExplicitNetworkRequest)
        // Runs after super, so the black, non-light status bar is applied after the base class
        // handles the loaded app.
        GeneralUtils.clearLightStatusBar(this, Color.BLACK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the status bar is black from the start of setup.
        GeneralUtils.clearLightStatusBar(this, Color.BLACK)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        findViewById<ImageView>(R.id.close_icon).setOnClickListener { this.finish() }
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        val indicator = findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val pager = currentViewPager
        // The indicator is attached only when a current pager exists; otherwise it stays
        // unattached.
        pager?.let { indicator.attachToPager(it) }

    }

    companion object {
        const val TYPE = "photoGalleryNoToolbarActivity"
    }
}
