/*
 * Shows photo-gallery screens in a pager without tabs, with a toolbar title and thumbnail for each
 * page and an optional bottom bar for sharing, bookmarks and comment counts. As each screen loads,
 * onScreenLoaded caches its metadata title and thumbnail by pager position. onPageSelected and
 * onScreenLoaded then read those caches to refresh the toolbar and the bottom bar for the visible
 * page. Text styles captured in onTheaterLoaded style the toolbar title and are passed on to the
 * comment count. The bottom bar exists only when the launching intent sets USES_BOTTOM_BAR, and it
 * is built in onCreate.
 */
package com.news.metroreel.ui.photogallery

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.annimon.stream.Optional
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreen
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.savedarticles.BottomBarHelper
import com.news.metroreel.ui.savedarticles.MEStoredArticleMetadata
import com.news.metroreel.util.ArticleShareContentBuilder
import com.news.metroreel.util.NetworkUtil
import com.news.screens.models.Image
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.ui.misc.BetterViewAnimator
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.ContextExtension.dpToPx
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.ArticleShareIcon
import com.sylavel.newskit.ui.collection.CollectionScreenView

class MEPhotoGalleryCollectionActivity : MEBaseCollectionActivity() {
    /**
     * Filled in onScreenLoaded. A position whose metadata has no title gets no entry, so
     * setToolbarTitle leaves the toolbar text unchanged for that page.
     */
    private val titles = mutableMapOf<Int, Text>()
    /**
     * Thumbnails keyed by pager position. A missing entry makes setToolbarIcon hide the toolbar
     * image.
     */
    private val logos = mutableMapOf<Int, Image>()
    private var bottomBarHelper: BottomBarHelper? = null
    private var lastUpdatedScreen: Screen<*>? = null
    private var textStyles: List<FrameTextStyle>? = null

    /**
     * Set from the app metadata in onAppLoaded. It stays null when the app is not an MENewskitApp
     * or its metadata has no full-screen theater.
     */
    var fullScreenPhotosTheaterId: String? = null

    override fun shouldDisplayTabs(): Boolean {
        return false
    }

    override fun getScreenIds(app: App<*>): List<String> {
        // Uses the ids supplied to the activity when there are any. A null or empty list falls
        // back to the superclass's ids.
        if (screenIds.isNullOrEmpty()) {
            return super.getScreenIds(app)
        }
        return screenIds!!
    }

    override fun layoutId(): Int = R.layout.photo_gallery_activity_theater_collection

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        super.onAppLoaded(app, fromExplicitNetworkRequest)

        val maApp = app as? MENewskitApp
        maApp?.metadata?.fullScreenPhotosTheater?.run {
            fullScreenPhotosTheaterId = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra defaults to false. In that case bottomBarHelper stays null and every helper
        // call in updateBottomBar does nothing.
        if (intent.getBooleanExtra(USES_BOTTOM_BAR, false)) {
            addBottomBar()
        }
    }

    override fun onPageSelected(pageSelected: Int) {
        // The toolbar is refreshed before the superclass handles the selection. The bottom bar is
        // refreshed after it, so it reads the screen and view for the newly selected page.
        updateToolbar(pageSelected)
        super.onPageSelected(pageSelected)
        updateBottomBar()
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        super.onScreenLoaded(position, screen)
        (screen.metadata as? MECollectionScreenMetadata)?.title?.run { titles[position] = this }
        (screen.metadata as? MECollectionScreenMetadata)?.thumbnail?.run { logos[position] = this }

        // Screens can finish loading while another page is showing. The toolbar is only refreshed
        // when the loaded position is the visible page, so an off-screen page cannot overwrite it.
        currentViewPager?.run {
            if (currentItem == position) {
                updateToolbar(position)
            }
        }
        updateBottomBar()
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        textStyles = theater.styles?.textStyles
        super.onTheaterLoaded(app, theater, startWithNetwork)
    }

    private fun updateBottomBar() {
        val collectionScreen = Optional.ofNullable(currentScreen)
        // Finds the page view by a tag equal to its pager index. If no view carries that tag, the
        // container info is null and the bottom bar is not updated.
        val currentView = currentViewPager?.findViewWithTag<CollectionScreenView?>(currentViewPager?.currentItem)
        val currentWidgetContainerInfo = currentView?.containerInfo

        val maCollectionScreenMetaData = collectionScreen.orElse(null)?.metadata as? MECollectionScreenMetadata
        val shareUrl = maCollectionScreenMetaData?.shareUrl
        // Replaces the host of the share URL with the app-link host. A missing share URL, or a
        // null result from the replacement, gives an empty string.
        val shareUrlFinal = shareUrl
                ?.let { NetworkUtil.replaceHostInUrl(it, getString(R.string.app_link_host))
                ?: "" } ?: ""

        // Built only so that the stored-article metadata key below can be constructed from the
        // current screen's id, title and share URL.
        val stubArticleFrameParams = ArticleFrameParams().apply {
            id = currentWidgetContainerInfo?.id
            title = maCollectionScreenMetaData?.title
            this.shareUrl = shareUrlFinal
        }

        val key = MEStoredArticleMetadata(stubArticleFrameParams).apply {
            this.id = currentWidgetContainerInfo?.id
            this.theater = currentWidgetContainerInfo?.theater
            collectionScreen.ifPresent {
                // The cast requires the current screen to be an MECollectionScreen.
                this.thumbnailUrl = (it as MECollectionScreen).metadata?.thumbnail?.url
            }
        }
        currentWidgetContainerInfo?.let { currentWidgetContainerInfo ->
            collectionScreen.ifPresent {
                // Skips the update when the current screen is the same object as
                // lastUpdatedScreen.
                if (it != lastUpdatedScreen) {
                    bottomBarHelper?.run {
                        // The share text is the key's title, then ": ", then the final URL. For
                        // example, a title "Gallery" and a URL "u" give "Gallery: u".
                        val shareContent = ArticleShareContentBuilder(this@MEPhotoGalleryCollectionActivity,
                                currentWidgetContainerInfo,
                                key.title + ": " + shareUrlFinal,
                                key.thumbnailUrl).articleShareContent
                        // A new share icon replaces the previous one on every update, pointing at
                        // this page's share content.
                        articleShareIcon = ArticleShareIcon(this@MEPhotoGalleryCollectionActivity).apply {
                            setTarget(shareContent)
                        }
                    }
                    bottomBarHelper?.currentStoredArticleMetadata = key
                    // Bookmark state and comment count are only refreshed when the container info
                    // has an id.
                    key.id?.run {
                        bottomBarHelper?.updateBookmarkIcon(this)
                        bottomBarHelper?.updateCommentsCount(this, key, textStyles)
                    }
                }
            }
        }
    }

    private fun addBottomBar() {
        //Add the bottom bar layout to the theater container view
        val theaterContainer = findViewById<ViewGroup?>(R.id.theater_container)
        // The bar is added as a child pinned to the parent's bottom, with the configured height.
        // The RelativeLayout rules only take effect if the container is a RelativeLayout.
        if (theaterContainer != null) {
            val inflater = LayoutInflater.from(this)
            val bottomBarView = inflater.inflate(R.layout.frame_article_bottom_bar, theaterContainer, false)
            // The fixed id lets the animator be positioned ABOVE the bar and lets the helper below
            // find the bar.
            bottomBarView.id = R.id.article_bottom_bar
            val bottomBarHeight = resources.getDimensionPixelSize(R.dimen.article_bottom_bar_height)
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomBarHeight)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            theaterContainer.addView(bottomBarView, lp)
            val animator = theaterContainer.findViewById<BetterViewAnimator>(R.id.animator)
            // Place the animator above the bottom bar instead of at the parent's bottom
            val animatorLP = animator.layoutParams as RelativeLayout.LayoutParams
            animatorLP.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            animatorLP.addRule(RelativeLayout.ABOVE, R.id.article_bottom_bar)
        }
        // Passes the colorStyles inherited from the base activity to the helper.
        bottomBarHelper = BottomBarHelper(this, findViewById<View>(R.id.article_bottom_bar) as ViewGroup, colorStyles)
    }

    private fun updateToolbar(position: Int) {
        setToolbarTitle(position)
        setToolbarIcon(position)
    }

    private fun setToolbarTitle(position: Int) {
        // The title is shown by default. Passing false keeps whatever the toolbar title already
        // holds.
        if(intent.getBooleanExtra(USES_TOOLBAR_TITLE, true)) {
            val text = titles[position]
            if (text != null) {
                val toolbarTitle: TextView = findViewById<TextView>(com.sylavel.heraldsun.R.id.toolbar_title)
                toolbarTitle.text = text.text

                text.textStyleID?.let {
                    // Matches the style by identifier and uses the first match. With no match, the
                    // colour, size and padding stay unchanged.
                    val textStyle = textStyles?.firstOrNull { it.identifier == text.textStyleID }
                    textStyle?.textStyle?.textColor?.run {
                        // textColor must be a string that Color.parseColor accepts, such as
                        // "#RRGGBB", or the call throws.
                        toolbarTitle.setTextColor(Color.parseColor(this))
                    }
                    // TextView.textSize takes its value in scaled pixels, so fontSize is used as
                    // an sp value.
                    textStyle?.textStyle?.apply { toolbarTitle.textSize = this.fontSize.toFloat() }
                    // Insets are given in dp and converted to pixels for padding. For example, 8
                    // dp becomes 16 px at density 2.
                    textStyle?.textInset?.apply { this.bottom }?.run {
                        toolbarTitle.setPadding(
                                dpToPx(this@MEPhotoGalleryCollectionActivity, this.left),
                                dpToPx(this@MEPhotoGalleryCollectionActivity, this.top),
                                dpToPx(this@MEPhotoGalleryCollectionActivity, this.right),
                                dpToPx(this@MEPhotoGalleryCollectionActivity, this.bottom))
                    }
                }
            }
        }
    }

    private fun setToolbarIcon(position: Int) {
        val toolbarImage: ImageView = findViewById<ImageView>(R.id.photo_thumbnail)

        if (intent.getBooleanExtra(USES_TOOLBAR_IMAGE, true)) {
            // When this expression is null, the image is hidden at once; this includes a position
            // with no cached thumbnail. Otherwise the callback shows the image on success and
            // hides it on failure.
            if (logos[position]
                            ?.let { imageLoader.loadInto(it, toolbarImage,
                                    (object: ImageLoader.CallBack {
                                        override fun onFailure() {
                                            toolbarImage.visibility = View.GONE
                                        }
                                        override fun onSuccess() {
                                            toolbarImage.visibility = View.VISIBLE
                                        }
                                    })) } == null) {
                toolbarImage.visibility = View.GONE
            }
        } else {
            toolbarImage.visibility = View.GONE
        }
    }

    companion object {
        const val TYPE = "photoGalleryActivity"
        const val USES_BOTTOM_BAR = "INTENT_EXTRA_USES_BOTTOM_BAR"
        const val USES_TOOLBAR_IMAGE = "INTENT_EXTRA_USES_TOOLBAR_IMAGE"
        const val USES_TOOLBAR_TITLE = "INTENT_EXTRA_USES_TOOLBAR_TITLE"
    }
}
