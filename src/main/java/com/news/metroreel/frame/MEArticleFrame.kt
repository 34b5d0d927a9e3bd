/*
 * Builds article cards whose layout is picked from the frame's style string, optionally wrapped in
 * a swipe-to-reveal menu. MEArticleFrame.viewType turns the params style into a view-type string
 * and appends "_with_menu" when the params carry menus. ViewHolderFactory and
 * MenuFrameViewHolderFactory map those strings back to layouts and build a ViewHolder or a
 * SwipeMenuViewHolder. ViewHolder.bind fills the card from MEArticleFrameParams (label, comments
 * count, footmark icon, date, background gradient) and wires a tap to podcast playback or to
 * article navigation; unbind releases the event subscription and layout listener that bind added.
 * SwipeMenuViewHolder adds a menu presenter, which it destroys when its activity stops and
 * rebuilds when that activity resumes.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.daimajia.swipe.SwipeLayout
import com.news.analytics.TealiumManager
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.frame.model.menu.SwipeMenuContract
import com.news.metroreel.frame.model.menu.frame.MEFrameMenuOptionActionHandler
import com.news.metroreel.frame.model.menu.frame.SwipeLayoutFrameMenuPresenter
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.breach.BreachManager
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.news.metroreel.ui.widget.FlashDotView
import com.news.metroreel.util.DateTimeUtil
import com.news.metroreel.util.getArticleFrames
import com.news.screens.events.Event
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.Text
import com.news.screens.ui.layoutmanager.FrameLayoutParams
import com.news.screens.util.Util
import com.news.screens.util.extensions.dpToPx
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager
import com.sylavel.newscomau.app.utils.MediaPlayManager
import com.sylavel.newscomau.app.utils.PlayerStateEvent
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.util.Utils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * Article frame whose view type comes from the style in its params. Every string viewType can
 * return must be handled by one of the nested view holder factories, or by their superclass, to
 * get a layout.
 */
open class MEArticleFrame(
        context: Context,
        meArticleFrameParams: MEArticleFrameParams
) : ArticleFrame(context, meArticleFrameParams) {

    companion object {
        private const val BULLET_SPAN_GAP_WIDTH = 30
        private const val STYLE_GALLERY_CARD = "metrosScrollingGalleryItemCard"
        private const val STYLE_METROSHERO = "metrosHero"
        private const val STYLE_METROSHERO_ALTERNATIVE = "MetrosHeroAlternative"
        private const val STYLE_METROSSCROLLINGGALLERYITEM = "metrosScrollingGalleryItem"
        private const val STYLE_METROSTHUMBNAILLEFT = "metrosThumbnailLeft"
        private const val STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE = "metrosThumbnailLeftAlternative"
        private const val STYLE_METROSTHUMBNAILRIGHT = "metrosThumbnailRight"
        private const val STYLE_METROS_DEFCON = "metrosDefcon"
        private const val STYLE_METROS_HERO_TABLET = "metrosHeroTablet"
        /**
         * Reuses the base ArticleFrame factory's key, so Factory below reports the same type key
         * as ArticleFrame.Factory rather than a new one.
         */
        private val TYPE_KEY: String = ArticleFrame.Factory().typeKey()
    }

    /**
     * Styles in the list below are used unchanged as the view type; any other style, including a
     * null one, falls back to the base class's view type. The non-null assertion is reached only
     * after the style matched one of the constants.
     */
    override val viewType: String get() {
        var viewType: String = when (params.style) {
            STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE,
            STYLE_METROSTHUMBNAILRIGHT,
            STYLE_METROSHERO,
            STYLE_GALLERY_CARD,
            STYLE_METROS_DEFCON,
            STYLE_METROSTHUMBNAILLEFT,
            STYLE_METROS_HERO_TABLET,
            STYLE_METROSSCROLLINGGALLERYITEM,
            STYLE_METROSHERO_ALTERNATIVE -> params.style!!
            else -> super.viewType
        }

        // Frames that carry a menu use the swipe menu view types
        if ((params as? MenuContract.MenuMaker)?.menu?.isNotEmpty() == true) {
            // For example, style "metrosHero" with at least one menu gives "metrosHero_with_menu",
            // which MenuFrameViewHolderFactory splits back into the base style. An empty or
            // missing menu list leaves the plain style.
            viewType += "_with_menu"
        }
        return viewType
    }

    /**
     * After the base styling, the same textStyles map is applied to the extra texts this frame
     * shows: comments count, label text, bullet, and every menu option's texts. Those texts are
     * then styled before bind reads them.
     */
    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        (params as? MEArticleFrameParams)?.let { meParams ->
            applyTextStylesToText(meParams.commentsCount, textStyles)
            applyTextStylesToText(meParams.metrosLabel?.text, textStyles)
            applyTextStylesToText(meParams.bullet, textStyles)
            // Each option has three texts (its plain text and its default and selected state
            // texts), and all three are styled so that both menu states render with the frame's
            // styles.
            params.menu?.forEach { menu ->
                menu.options.forEach { option ->
                    applyTextStylesToText(option.text, textStyles)
                    applyTextStylesToText(option.defaultStateText, textStyles)
                    applyTextStylesToText(option.selectedStateText, textStyles)
                }
            }
        }
    }

    /**
     * Creates MEArticleFrame instances for MEArticleFrameParams and reports the params class and
     * type key used to match them.
     */
    open class Factory : FrameFactory<MEArticleFrameParams> {

        override fun make(context: Context, params: MEArticleFrameParams): MEArticleFrame {
            val frame = MEArticleFrame(context, params)

            // Resets the one-time flag that ViewHolder.bind checks before shrinking gallery card
            // margins, so each newly made frame gets that adjustment once.
            params.setGalleryItemMargin = false

            return frame
        }

        override fun paramClass(): Class<MEArticleFrameParams> = MEArticleFrameParams::class.java
        override fun typeKey(): String = TYPE_KEY
    }

    /**
     * Adds the layouts for the metros styles on top of the base article view holders.
     */
    open class ViewHolderFactory : ArticleFrame.ViewHolderFactory() {

        /**
         * Each style name here must have a matching branch in makeViewHolder below and in
         * MenuFrameViewHolderFactory. MenuFrameViewHolderFactory also derives its "_with_menu"
         * types from this array.
         */
        val meArticleFrameDefaultViewTypes = arrayOf(
                STYLE_METROSHERO,
                STYLE_METROSHERO_ALTERNATIVE,
                STYLE_METROSTHUMBNAILLEFT,
                STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE,
                STYLE_METROSTHUMBNAILRIGHT,
                STYLE_METROSSCROLLINGGALLERYITEM,
                STYLE_METROS_DEFCON,
                STYLE_GALLERY_CARD,
                STYLE_METROS_HERO_TABLET
        )

        override fun getViewTypes(): Array<String> {
            // Appends the metros styles to the base types, so the recycler knows about both sets.
            return super.getViewTypes() + meArticleFrameDefaultViewTypes
        }

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String?
        ): BaseArticleFrame.ViewHolder {
            // Each metros style inflates its own layout without attaching it to the parent, and
            // keeps the style as viewTypeId for bind to branch on. Unknown or null ids go to the
            // base factory.
            return when (viewTypeId) {
                STYLE_METROSHERO            -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero, parent, false), viewTypeId)
                STYLE_METROSHERO_ALTERNATIVE -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero2, parent, false), viewTypeId)
                STYLE_METROSTHUMBNAILLEFT   -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero_left_thumb, parent, false), viewTypeId)
                STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE   -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero_left_thumb2, parent, false), viewTypeId)
                STYLE_METROSTHUMBNAILRIGHT  -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero_right_thumb, parent, false), viewTypeId)
                STYLE_METROSSCROLLINGGALLERYITEM -> ViewHolder(inflater.inflate(R.layout.frame_metros_scroll_gallery_item, parent, false), viewTypeId)
                STYLE_GALLERY_CARD -> ViewHolder(inflater.inflate(R.layout.frame_gallery_card_item, parent, false), viewTypeId)
                STYLE_METROS_DEFCON -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero_defcon, parent, false), viewTypeId)
                STYLE_METROS_HERO_TABLET -> ViewHolder(inflater.inflate(R.layout.frame_metros_hero_tablet, parent, false), viewTypeId)
                else                        -> super.makeViewHolder(inflater, parent, viewTypeId)
            }
        }
    }

    /**
     * Binds one article card. Its views are looked up with nullable types because the layouts
     * differ, so every step in bind skips quietly when its view is absent.
     */
    open class ViewHolder(itemView: View, val viewTypeId: String) : BaseArticleFrame.ViewHolder(itemView) {

        /**
         * Values of params.theaterType that choose how a tap opens content. "article" is also the
         * fallback theater id when params give none.
         */
        private val THEATER_TYPE_ARTICLE = "article"
        private val THEATER_TYPE_GALLERY = "gallery"
        private val THEATER_TYPE_PODCAST = "podcast"

        /**
         * Each lookup returns null when the inflated layout lacks that id. The fields are resolved
         * once, when the holder is constructed.
         */
        private val footmark = itemView.findViewById<FrameLayout?>(R.id.article_footmark)
        private val footmarkImg = itemView.findViewById<ImageView?>(R.id.article_footmark_img)
        private val commentsTv = itemView.findViewById<TextView?>(R.id.commentsCount)
        /**
         * Captured once from the inflated layout so bind can restore the original drawables before
         * deciding whether to swap in the white comment icon.
         */
        private val defaultCommentsDrawables = commentsTv?.compoundDrawables
        private val labelLayout = itemView.findViewById<LinearLayout?>(R.id.label)
        private val labelFlash = itemView.findViewById<FlashDotView?>(R.id.label_flash)
        private val bulletTv = itemView.findViewById<TextView?>(R.id.bullet_text_view)
        private val summaryTv = itemView.findViewById<TextView?>(R.id.summary)
        private val dateTv = itemView.findViewById<TextView?>(com.news.weather.R.id.date_text_view)
        private val podcastStatusTv = itemView.findViewById<TextView?>(R.id.podcast_status_text_view)
        /**
         * Created on first use with the item's context. mediaPlayManager depends on the download
         * and preference managers, so it builds them through their own lazy delegates.
         */
        internal val mediaDownloadManager: MEMediaDownloadManager by lazy { MEMediaDownloadManager(itemView.context) }
        internal val podcastSharePreferenceManager: PodcastSharePreferenceManager by lazy { PodcastSharePreferenceManager(itemView.context) }
        internal val mediaPlayManager: MediaPlayManager? by lazy { MediaPlayManager(itemView.context, mediaDownloadManager, podcastSharePreferenceManager) }
        private val authApi: AuthAPI by lazy { AuthAPI.getInstance(itemView.context) }

        internal val breachManager: BreachManager by lazy { BreachManager.getInstance(itemView.context) }

        /**
         * Found only in the tablet hero layout or the alternative left-thumbnail layout. It is
         * null elsewhere, which disables the overlap listener.
         */
        private val tabletLayout: ConstraintLayout? = itemView.findViewById<ConstraintLayout?>(R.id.frame_metros_tablet)
                ?: itemView.findViewById(R.id.frame_metros_hero_left_thumb2)

        /**
         * Runs after each layout pass until the summary and date views overlap, then moves the
         * comments count and date below the summary. It stays registered from bind to unbind if no
         * overlap is ever found.
         */
        private val tabLayoutGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val tv1= summaryTv
                val tv2= dateTv

                if (tv1 != null && tv2 != null && checkTextViewOverlap(tv1, tv2)) {
                    // Removed before the constraints change, so the relayout caused by applyTo
                    // does not run this adjustment again.
                    tabletLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    // Update the constraints
                    tabletLayout?.run {
                        val cs = ConstraintSet()
                        cs.clone(this)

                        // Pins the comments count to the bottom of the layout, after the image
                        // container and below the summary.
                        cs.connect(R.id.commentsCount, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM, 0)
                        cs.connect(R.id.commentsCount, ConstraintSet.START, R.id.card_image_container, ConstraintSet.END, 0)
                        cs.connect(R.id.commentsCount, ConstraintSet.TOP, R.id.summary, ConstraintSet.BOTTOM, 0)

                        // Pins the date to the bottom end corner, below the summary, so it no
                        // longer shares a row with the summary text.
                        cs.connect(com.news.weather.R.id.date_text_view, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM, 0)
                        cs.connect(com.news.weather.R.id.date_text_view, ConstraintSet.END, id, ConstraintSet.END, 0)
                        cs.connect(com.news.weather.R.id.date_text_view, ConstraintSet.TOP, R.id.summary, ConstraintSet.BOTTOM, 0)

                        cs.applyTo(this)
                    }
                }
            }
        }

        /**
         * Builds rectangles from layout positions, which are relative to each view's parent, so
         * the test compares the two views in their parent's coordinates. Rect.intersect returns
         * true when the rectangles share any area; touching edges alone do not count.
         */
        private fun checkTextViewOverlap(v1: View, v2: View): Boolean {
            return Rect(v1.left, v1.top, v1.right, v1.bottom).intersect(Rect(v2.left, v2.top, v2.right, v2.bottom))
        }

        private fun initArticleNavigation(params: MEArticleFrameParams) {
            // Replaces any earlier click listener on the reused item view. isActivated is set
            // before navigation starts.
            itemView.setOnClickListener {
                itemView.isActivated = true

                // A missing article id becomes blank, which skips navigation below, while the
                // analytics event further down is still sent.
                var articleId = params.articleId ?: ""
                var theaterId = params.theaterId ?: THEATER_TYPE_ARTICLE

                if (articleId.isNotBlank() && theaterId.isNotBlank()) {
                    when (params.theaterType) {
                        // Podcast cards open MEPodcastsActivity, passing the article id under both
                        // extras. The flags start it as a new task and clear the existing one.
                        THEATER_TYPE_PODCAST -> {
                            val intent = Intent(itemView.context, MEPodcastsActivity::class.java).apply {
                                putExtra("screenId", articleId)
                                putExtra("KEY_PODCAST_PAYLOAD", articleId)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
                            itemView.context.startActivity(intent)
                        }
                        THEATER_TYPE_GALLERY -> {
                            // Galleries route through MERouter to the photo gallery screen, with
                            // only this article in the list. The cast assumes the frame's router
                            // is an MERouter.
                            val router = frame?.router as MERouter
                            router.goToScreen(itemView.context, listOf(articleId), colorStyles,
                                    articleId, theaterId, "photoGalleryActivity", null,
                                    Bundle().apply {
                                        putBoolean("INTENT_EXTRA_USES_TOOLBAR_IMAGE", false)
                                        putBoolean("INTENT_EXTRA_USES_TOOLBAR_TITLE", false)
                                        putBoolean("INTENT_EXTRA_USES_BOTTOM_BAR", true)
                                    })
                        }
                        else -> {
                            // Any other theater type, including null, opens the article pager.
                            normalArticle(articleId, theaterId, params.meArticleId)
                        }
                    }
                }

                (frame?.params as? MEArticleFrameParams)?.analytics?.let { analytics ->
                    analytics.route?.let { route ->
                        analytics.storyNumber?.let { storyNumber ->
                            val milestoneEvent: MutableMap<String, String> = HashMap()
                            // For example, route "news" and story number 3 give
                            // "news/story/3/homepage/homepage". Nothing is tracked unless
                            // analytics, route and story number are all present.
                            milestoneEvent["feature.name"] = "$route/story/$storyNumber/homepage/homepage"
                            TealiumManager.trackEvent("home", "feature.click",
                                    "index", milestoneEvent)
                        }
                    }

                }
            }
        }

        /**
         * Sets the podcast status and date views from the media's current state, then makes a tap
         * start playback instead of navigation. The holder itself serves as the coroutine scope
         * and is passed as the fragmentManager argument.
         */
        private fun initPlayer(media: MEMedia) {
            mediaPlayManager?.setPodcastStateWithMediaCheck(media, podcastStatusTv, dateTv)
            itemView.setOnClickListener {
                this@ViewHolder.launch {
                    mediaPlayManager?.initPlayerCoroutine(fragmentManager = this@ViewHolder, media = media,
                            alternateMedia = media)
                }
            }
        }

        /**
         * Opens the article pager, positioned on the tapped article among the sibling article
         * frames that share its theater id, or on the explicit screen list when params give one.
         */
        private fun normalArticle(articleId: String, theaterId: String,
                                  meArticleId: String?) {
            val title = frame?.containerInfo?.title
            val domain = frame?.containerInfo?.domain
            val screensIds = (frame?.params as? MEArticleFrameParams)?.screensIds

            // Params of the article frames in the same theater
            val theaterParams = frame?.container?.getArticleFrames()
                    ?.mapNotNull { it.params as? MEArticleFrameParams }
                    ?.filter { theaterId == it.theaterId }
                    ?: emptyList()

            // With an explicit screen list, no position is computed and the index is -1. Otherwise
            // it is the position of meArticleId among the siblings, and -1 when no sibling
            // matches.
            val index = if (screensIds != null) {
                -1
            } else {
                // For example, siblings in theater "t1" with meArticleIds "a", "b", "c": tapping
                // "b" gives index 1, and articleIds becomes the three siblings' article ids, with
                // "" for a missing id.
                theaterParams.map { it.meArticleId }.indexOf(meArticleId)
            }
            val articleIds = screensIds ?: theaterParams.map { it.articleId ?: "" }

            val router = frame?.router as MERouter
            // The screen type is "sportStatisticsCollection" when a screen list is present and
            // "article" otherwise. The domain and index ride in the extras bundle.
            val intent = router.intentHelper.createScreenIntent(if (screensIds != null) {
                "sportStatisticsCollection"
            } else {
                "article"
            }, articleIds, colorStyles, articleId, theaterId, title, Bundle().apply {
                putString("ArticleTheaterActivity.domain", domain)
                putInt("article_index", index)
            }).let {
                // The intent is kept only when Util.isIntentSafe accepts it for this context;
                // otherwise nothing is started.
                it?.takeIf { _ -> Util.isIntentSafe(it, itemView.context) }
            }

            intent?.let {
                itemView.context.startActivity(intent)
            }
        }

        /**
         * Paints the whole card with a top-to-bottom gradient through the listed colours in order.
         * Without gradient params the background is left as it was.
         */
        private fun setLayoutBackgroundGradient(gradient: MEArticleFrameParams.GradientBg?) {
            gradient?.run {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                val gb = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, IntArray(this.colors.size) { Color.parseColor(this.colors[it]) })
                itemView.background = gb
            }
        }

        /**
         * Fills a recycled card for a new frame. Optional views are hidden first and shown again
         * only when this frame has data for them, so nothing from the previous frame stays
         * visible.
         */
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            footmark?.gone()
            commentsTv?.gone()
            labelLayout?.gone()

            // Starts the overlap check for the tablet layouts; unbind removes the listener.
            tabletLayout?.run { viewTreeObserver?.addOnGlobalLayoutListener(tabLayoutGlobalLayoutListener) }

            // Routes the frame's events to onEvent for podcast state changes. The subscription is
            // stored so unbind can dispose it.
            frameDisposable = frame.eventBus.observable()
                    .subscribe(this::onEvent)
            itemView.findViewById<View?>(R.id.card_image_container)?.run {
                // make the image gone in case the image is not available
                if (frame.params.image == null && (viewTypeId == STYLE_METROSTHUMBNAILLEFT || viewTypeId == STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE || viewTypeId == STYLE_METROSTHUMBNAILRIGHT)) {
                    gone()
                } else {
                    // Shown in every other case, because a recycled holder may have hidden it for
                    // an earlier frame without an image.
                    show()
                }
            }

            (frame.params as? MEArticleFrameParams)?.run {

                // hide time stamp when it's too outdated
                (frame.params as ArticleFrameParams).date?.text?.takeIf { it.isNotEmpty() }?.let { timeStamp ->
                    val hoursDiff = DateTimeUtil.calculateDurationInSeconds(timeStamp, frame.appConfig.dateFormat)
                    if (hoursDiff > AppPreferences.getPublishTimeDuration()) {
                        dateTv?.visibility = View.INVISIBLE
                    }
                }

                // The footmark is styled and shown only when the icon has a style. The icon image
                // is loaded into footmarkImg even when the container stays hidden.
                icon?.run {
                    footmarkImg?.also {
                        footmark?.run {

                            style?.run {
                                backgroundColor?.also {
                                    setBackgroundColor(Color.parseColor(it))
                                }

                                margins?.also {
                                    // Margins from the style become padding on the container,
                                    // converted from dp to pixels.
                                    setPadding(context.dpToPx(it.left), context.dpToPx(it.top), context.dpToPx(it.right), context.dpToPx(it.bottom))
                                }

                                show()
                            }
                        }
                        frame.imageLoader.loadInto(image, it)
                    }
                }


                // Gallery items reserve a fixed number of headline lines, taken from the title's
                // maxNumberOfLines.
                if (viewTypeId == STYLE_METROSSCROLLINGGALLERYITEM || viewTypeId == STYLE_GALLERY_CARD) {
                    headlineView?.run {
                        title?.run {
                            setLines(maxNumberOfLines)
                        }
                    }

                    if(viewTypeId == STYLE_GALLERY_CARD && !frame.params.setGalleryItemMargin) {
                        // The extra margin is 5 on tablets and 8 otherwise. It is applied only
                        // while the params flag is false, which Factory.make sets.
                        val additionalMarginToAdd = if(itemView.context.resources.getBoolean(R.bool.is_tablet)) 5 else 8

                        // Reduces an additional margin from the frame
                        if (frame.leftMargin >= additionalMarginToAdd) {
                            // For example, on a phone a left margin of 20 becomes 12. A margin of
                            // 6 is below 8 and is left unchanged rather than going negative.
                            frame.leftMargin -= additionalMarginToAdd
                        }
                        if (frame.rightMargin >= additionalMarginToAdd) {
                            frame.rightMargin -= additionalMarginToAdd
                        }

                        // Reduces the text insets of the title, comments count and date
                        if (!itemView.context.resources.getBoolean(R.bool.is_tablet) && title!= null && commentsCount != null && date != null) {
                            (frame.textStyles[title!!.textStyleID] as? FrameTextStyle)?.textInset?.apply {
                                // On phones with title, comments count and date all present, the
                                // shared text styles get tighter insets: the title on both sides,
                                // the comments count on the left, and the date on the right.
                                left = 5
                                right = 5
                            }
                            // The headline is rebound so the new title insets take effect now.
                            headlineView?.let { bindTextView(it, title!!) }
                            (frame.textStyles[commentsCount!!.textStyleID] as? FrameTextStyle)?.textInset?.apply {
                                left = 5
                            }
                            (frame.textStyles[date!!.textStyleID] as? FrameTextStyle)?.textInset?.apply {
                                right = 5
                            }

                            dateView?.let { view ->
                                Text(date!!).run {
                                    // A copy of the date text gets the relative date string,
                                    // leaving the original date text unchanged for later binds.
                                    text = Utils.getRelativeDateString(date!!.text, frame.appConfig.dateFormat)
                                    bindTextView(view, this)
                                }
                            }
                        }
                        // Set after the margins change so that rebinding the same params does not
                        // shrink the margins again.
                        frame.params.setGalleryItemMargin = true
                    }
                }

                // Won't change the actual text style(if you reuse the text object to redraw the view, it can get messed up)
                // But change the textview drawableleft )
                commentsTv?.let { commentsTv ->
                    commentsCount?.run {
                        val customTextStyle = (frame.textStyles[this.textStyleID] as? FrameTextStyle)
                        // Restores the layout's original drawables first, so a white icon from an
                        // earlier frame does not carry over.
                        defaultCommentsDrawables?.let { commentsTv.setCompoundDrawables(it[0], it[1], it[2], it[3]) }
                        customTextStyle?.textStyle?.textColor?.also {
                            // The match is an exact string comparison, so only the lowercase
                            // "#ffffff" selects the white icon.
                            if (it ==  "#ffffff"){
                                commentsTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hero_comment_white, 0, 0, 0)
                            }
                        }

                        bindTextView(commentsTv, this)
                        commentsTv.show()
                    }
                }

                bulletTv?.run {
                    // The bullet is bound only when its text contains the bullet character;
                    // otherwise the view keeps whatever it shows.
                    if(bullet?.text?.contains("•") == true) { // Can skip rendering with the single space bullet value
                        bullet?.let { text ->
                            bindTextView(this, text)
                        }
                    }
                }

                labelLayout?.let { labelLayout ->
                    metrosLabel?.run {
                        // Set once the label's top margin has been derived from the headline, so
                        // the style's margins below do not overwrite it.
                        var shouldIgnoreTopMargin = false

                        labelView?.let { labelView ->
                            headlineView?.let {

                                val labelParams = labelLayout.layoutParams as ViewGroup.MarginLayoutParams
                                // Aligns the label with the headline text. For example,
                                // paddingLeft 16 px and 2 dp = 4 px give a margin of 12; a result
                                // of 0 or less becomes 0.
                                val labelMargin = it.paddingLeft - labelLayout.context.dpToPx(2)
                                labelParams.leftMargin = if (labelMargin > 0) labelMargin else 0 // 2 for alignment offset
                            }
                            labelLayout.show()
                            labelView.show()
                            // For these five view types the label sits inside the headline's first
                            // line, so the headline is rebound with leading spaces to make room
                            // for it.
                            if (viewTypeId == STYLE_METROSTHUMBNAILLEFT || viewTypeId == STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE || viewTypeId == STYLE_METROSTHUMBNAILRIGHT || viewTypeId == STYLE_METROSSCROLLINGGALLERYITEM || viewTypeId == STYLE_GALLERY_CARD) {
                                headlineView?.let { headlineView ->
                                    title?.let {
                                        val titleText = StringBuilder()
                                        // 2 spaces for each uppercase character except 'I', 1 space otherwise
                                        text.text.forEach {
                                            if (it.isUpperCase() && it != 'I') titleText.append("  ") else titleText.append(" ")
                                        }
                                        // add a bit more spaces if circle exists
                                        if (circleDiameter > 0) {
                                            titleText.append("   ")
                                        }
                                        // add a bit more spaces if it has border radius
                                        style?.run {
                                            if (cornerRadius > 0) {
                                                titleText.append(" ")
                                            }
                                        }


                                        // For example, label "LIVE" gives 2+1+2+2 = 7 spaces. A
                                        // circle adds 3 and a corner radius adds 1, so the
                                        // headline text becomes those spaces followed by the
                                        // title.
                                        bindTextView(headlineView, Text(it).apply {
                                            this.text = "$titleText$text"
                                        })

                                        val labelFontSize = text.textStyle
                                        val headlineTextStyle = it.textStyle
                                        if(labelFontSize != null && headlineTextStyle != null) {
                                            // For example, a headline size of 20 gives a label
                                            // size of 18. This runs before the label view is bound
                                            // below, so the label is drawn at the reduced size.
                                            labelFontSize.fontSize = headlineTextStyle.fontSize - 2 // Reduce 2pt for small label text size
                                        }
                                    }
                                }

                                headlineView?.let {

                                    // The top margin follows the headline's top padding plus 2 dp,
                                    // so the label lines up with the first headline line.
                                    val labelMarginTop = it.paddingTop + labelLayout.context.dpToPx(2)
                                    val labelParams = labelLayout.layoutParams as ViewGroup.MarginLayoutParams
                                    labelParams.topMargin = labelMarginTop // 2 for alignment offset

                                    shouldIgnoreTopMargin = true
                                }
                            }

                            // Bound after any font size change above, so the label view uses the
                            // final text style.
                            bindTextView(labelView, text)
                            style?.also { style ->
                                style.backgroundColor?.also {
                                    labelView.background = null
                                    // The label view's own background is cleared and a rounded
                                    // single-colour drawable is set on the label layout instead.
                                    // Both gradient stops use the same colour.
                                    val d = GradientDrawable()
                                    d.cornerRadius = labelLayout.context.dpToPx(style.cornerRadius).toFloat()
                                    val color = Color.parseColor(it)
                                    d.colors = intArrayOf(color, color)

                                    labelLayout.background = d
                                }

                                // The style's margins apply only when they were not derived from
                                // the headline above.
                                if(!shouldIgnoreTopMargin) {
                                    style.margins?.run {
                                        val labelParams = labelLayout.layoutParams as ViewGroup.MarginLayoutParams
                                        labelParams.topMargin = labelLayout.context.dpToPx(top)
                                        labelParams.bottomMargin = labelLayout.context.dpToPx(bottom)
                                    }
                                }

                            }

                            labelFlash?.run {


                                // Align the label if there is a circle inside
                                setPadding(labelView.paddingLeft, 0, 0, 0)
                                // Moves the label's left padding onto the flash view and zeroes it
                                // on the label, so the dot sits in that gap. The dot's diameter is
                                // converted from dp.
                                labelView.setPadding(0, labelView.paddingTop, labelView.paddingRight, labelView.paddingBottom)
                                dotDiameter = context.dpToPx(metrosLabel!!.circleDiameter).toFloat()
                            }
                        }
                    }
                }

                // Cards with media play on tap; all others navigate. Both paths set the item's
                // click listener, so only the chosen one takes effect.
                if(media != null) {
                    mediaPlayManager?.bind()
                    initPlayer(media)
                } else {
                    initArticleNavigation(this)
                }

                // Applied last, over whatever background the card had.
                setLayoutBackgroundGradient(gradient)
            }
        }

        public override fun bindTextView(textView: TextView, text: Text) {
            // Every text bound through this holder is made non-selectable before the base binding
            // runs.
            text.selectable = false

            super.bindTextView(textView, text)
        }

        /**
         * Holds the event bus subscription made in bind; unbind disposes it.
         */
        private var frameDisposable: Disposable? = null

        override fun onEvent(event: Event) {
            super.onEvent(event)
            val media = (frame?.params as? MEArticleFrameParams)?.media
            // Only player state events matter, and only for cards that have media.
            if(event is PlayerStateEvent && media != null) {
                // The podcast status replaces the date only while playing and when this card's
                // content URL equals the last played media's URL. Any other state reverses the
                // swap.
                if(event.isPlaying && media.contentUrl == podcastSharePreferenceManager.getLastPlayedMedia()?.contentUrl) {
                    podcastStatusTv?.visibility = View.VISIBLE
                    dateTv?.apply {
                        visibility = View.GONE
                    } ?: return
                }
                else {
                    podcastStatusTv?.visibility = View.GONE
                    dateTv?.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }


        override fun unbind() {
            super.unbind()
            // Removes the listener added in bind and ends the event subscription, so a recycled
            // holder does not keep reacting to the previous frame.
            this.tabletLayout?.let { tabletLayout -> tabletLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this.tabLayoutGlobalLayoutListener) }
            frameDisposable?.dispose()
        }
    }

    /**
     * Card holder whose root view is a SwipeLayout with a menu behind it. It watches activity
     * lifecycle events to rebuild the menu after its activity returns from the background.
     */
    open class SwipeMenuViewHolder(itemView: View, viewTypeId: String) : ViewHolder(itemView, viewTypeId),
            SwipeMenuContract.SwipeMenuView,
            Application.ActivityLifecycleCallbacks {
        /**
         * Lifecycle callbacks are registered on the application, so they fire for every activity.
         * Each callback compares the activity with itemView.context.
         */
        private val application: Application = itemView.context.applicationContext as Application
        private var menuPresenter: SwipeLayoutFrameMenuPresenter? = null
        /**
         * Set when the holder's activity stops, and cleared once the menu presenter has been
         * rebuilt on resume.
         */
        private var needsRedrawWhenResumed = false

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // Registration happens on each bind, and unbind unregisters it.
            application.registerActivityLifecycleCallbacks(this)

            createMenuPresenter(frame)
        }

        protected fun createMenuPresenter(frame: Frame<*>) {
            // A presenter is created only when the params have a menu list. The item view is cast
            // to SwipeLayout, which holds for views built by createSwipeMenuLayout.
            menus?.run {
                menuPresenter = SwipeLayoutFrameMenuPresenter(
                        application,
                        this@SwipeMenuViewHolder,
                        MEFrameMenuOptionActionHandler(this@SwipeMenuViewHolder),
                        frame,
                        itemView as SwipeLayout
                ).apply {
                    this.onCreateMenus()
                }
            }
        }

        /**
         * Only BEHIND menus have a container, the frame_behind_menu view. Any other menu type gets
         * null.
         */
        override fun getMenuViewGroupParentForType(menu: Menu): ViewGroup? {
            return when (menu.type) {
                Menu.Companion.MenuType.BEHIND -> itemView.findViewById(R.id.frame_behind_menu)
                else -> null
            }
        }

        override val menus: List<Menu>?
            get() = (frame?.params as MEArticleFrameParams).menu

        override fun onActivityPaused(activity: Activity) {}
        /**
         * Rebuilds the presenter only for this holder's own activity, and only after a stop
         * destroyed the previous one.
         */
        override fun onActivityResumed(activity: Activity) {
            // if context == activity && should redraw, redraw
            if (activity == itemView.context && (needsRedrawWhenResumed && needsRedrawWhenResumed)) {
                frame?.let {
                    createMenuPresenter(it)
                }
                needsRedrawWhenResumed = false
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onRequestTakeSwipeGesture() {
            // Passes the item view to takeSwipeGestureFromParent when the presenter asks to take
            // the swipe gesture.
            takeSwipeGestureFromParent(itemView)
        }

        override fun onActivityStopped(activity: Activity) {

            if (activity == itemView.context) {
                // When this holder's activity stops, any open menu is closed and the presenter
                // destroyed, and the flag marks it for rebuilding on resume.
                needsRedrawWhenResumed = true
                // close an opened menu and clean up
                menuPresenter?.swipeLayout?.let { it.close() }

                menuPresenter?.onDestroy()
            }
        }

        /**
         * The presenter and lifecycle callbacks are released before the base unbind runs.
         */
        override fun unbind() {
            menuPresenter?.onDestroy()
            application.unregisterActivityLifecycleCallbacks(this)

            super.unbind()
        }
    }

    /**
     * Builds holders for the "_with_menu" view types produced by MEArticleFrame.viewType. All
     * other types go to the base factories.
     */
    class MenuFrameViewHolderFactory : MEArticleFrame.ViewHolderFactory() {
        override fun getViewTypes(): Array<String> {
            val baseViewTypes = super.getViewTypes()
            // Adds a menu variant of every metros style, e.g. "metrosHero_with_menu", to the plain
            // types.
            return baseViewTypes + meArticleFrameDefaultViewTypes.map { "${it}_with_menu" }.toTypedArray()
        }

        override fun makeViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup,
                                    viewTypeId: String?): BaseArticleFrame.ViewHolder {
            // swipe view type
            viewTypeId?.let { viewType ->
                if (viewTypeId.contains("_with_menu")) {
                    // Strips the suffix to recover the style. For example,
                    // "metrosThumbnailRight_with_menu" becomes "metrosThumbnailRight", and that
                    // style's layout is wrapped in a SwipeLayout.
                    val baseViewType = viewType.substringBefore("_with_menu")
                    val baseViewLayout: Int? = when(baseViewType) {
                        STYLE_METROSHERO -> R.layout.frame_metros_hero
                        STYLE_METROSHERO_ALTERNATIVE -> R.layout.frame_metros_hero2
                        STYLE_METROSTHUMBNAILRIGHT -> R.layout.frame_metros_hero_right_thumb

                        STYLE_METROSTHUMBNAILLEFT -> R.layout.frame_metros_hero_left_thumb
                        STYLE_METROSTHUMBNAILLEFT_ALTERNATIVE -> R.layout.frame_metros_hero_left_thumb2
                        STYLE_METROSSCROLLINGGALLERYITEM -> R.layout.frame_metros_scroll_gallery_item
                        STYLE_GALLERY_CARD -> R.layout.frame_gallery_card_item
                        STYLE_METROS_DEFCON -> R.layout.frame_metros_hero_defcon
                        STYLE_METROS_HERO_TABLET -> R.layout.frame_metros_hero_tablet

                        else -> null
                    }
                    // The holder gets the base style, not the suffixed id, so bind's style checks
                    // work the same way with or without a menu.
                    baseViewLayout?.let { layout ->
                        return SwipeMenuViewHolder(createSwipeMenuLayout(inflater, parent, layout), baseViewType)
                    }
                }
            }
            // Reached for ids without the suffix, null ids and unknown base styles. The full,
            // unchanged id is passed on.
            return super.makeViewHolder(inflater, parent, viewTypeId)
        }

        /**
         * Create the menu swipe view layout as a trigger to bring out our menu.
         * @param inflater - to inflate the layout
         * @param parent - require it to inflate into parent
         * @param frameXmlResId - xml layout id resource
         */
        private fun createSwipeMenuLayout(
                inflater: LayoutInflater,
                parent: ViewGroup,
                frameXmlResId: Int
        ): SwipeLayout {
            val context = parent.context
            // The SwipeLayout spans the parent's width and wraps its content height. A generated
            // id keeps each instance distinct.
            val swipeLayout = object : SwipeLayout(context) {}.apply {
                layoutParams = FrameLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                id = View.generateViewId()
                tag = "behindSwipeMenu"
            }
            val menu = inflater.inflate(R.layout.frame_metros_article_menu, swipeLayout, false)
            swipeLayout.apply {
                // The menu is added before the card content, so the content is the last child and
                // sits on top of the menu.
                addView(menu)
                addView(inflater.inflate(frameXmlResId, swipeLayout, false))
                // Registers the menu as the view dragged in from the right edge, so swiping the
                // card sideways reveals it.
                addDrag(SwipeLayout.DragEdge.Right, menu, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            return swipeLayout
        }
    }


}
