/*
 * Shows one athlete's details and a horizontally scrolling row of stat cells as a frame, plus a
 * logo and id bubble when the style selects the expanded competitor variant. setStyle builds a
 * style whose margins for the current orientation are converted to pixels, then zeroes the
 * inherited vertical margins. The view holder's bind reads that style and grows the tallest of its
 * three sections by those margins instead. Holders that share a scroll sync ID send their
 * horizontal offset on the frame's event bus and smooth scroll to offsets sent by matching peers.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.news.metroreel.R
import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.metroreel.util.KotlinUtil
import com.news.screens.events.Event
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.Text
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.reel.common.models.event.data.sport.Athlete

open class MEPlayerStatsDetailsFrame(context: Context, val playerStatsDetailsFrameParams: MEPlayerStatsDetailsFrameParams) :
    Frame<MEPlayerStatsDetailsFrameParams>(context, playerStatsDetailsFrameParams) {

    /**
     * Built by setStyle with pixel margins and read by the view holder's
     * applyVerticalFrameMargins; stays null when no style matches params.styleID, and then no
     * height adjustment happens.
     */
    var playerStatsDetailsFrameStyle: FrameStyle? = null

    companion object {

        /**
         * Key the Factory reports from typeKey, linking this frame to its params type.
         */
        const val FRAME_FACTORY_TYPE_KEY = "playerStatsDetails"
        val VIEW_TYPE_DEFAULT: String = "MEPlayerStatsDetailsFrame.VIEW_TYPE"
        val VIEW_TYPE_EXPANDED_COMPETITOR_DETAILS: String = "MEPlayerStatsDetailsFrame.EXPANDED_COMPETITOR_DETAILS_VIEW_TYPE"
        /**
         * Both view types inflate the same layout; the type only decides whether bind runs the
         * expanded competitor setup.
         */
        val VIEW_TYPE_LAYOUT_MAP: Map<String, Int> = mapOf(
            VIEW_TYPE_DEFAULT to R.layout.metros_frame_player_stats_details,
            VIEW_TYPE_EXPANDED_COMPETITOR_DETAILS to R.layout.metros_frame_player_stats_details
        )
        /**
         * Value of params.style that switches viewType to the expanded competitor variant.
         */
        const val STYLE_EXPANDED_COMPETITOR_DETAILS = "expandedCompetitorDetails"
    }

    /**
     * Any style other than the exact expanded competitor value, including null, gives the default
     * view type.
     */
    override val viewType: String
        get() = if (params.style == STYLE_EXPANDED_COMPETITOR_DETAILS) {
            MEPlayerStatsDetailsFrame.VIEW_TYPE_EXPANDED_COMPETITOR_DETAILS
        } else {
            MEPlayerStatsDetailsFrame.VIEW_TYPE_DEFAULT
        }

    /**
     * Applies the frame's text styles to every Text the competitor carries: details, stats, id,
     * name and short name. Nothing happens when the competitor is null, and each field that is
     * null is skipped.
     */
    override fun setFrameTextStyle() {
        playerStatsDetailsFrameParams.competitor?.let { competitor ->
            competitor.details?.forEach { text ->
                applyTextStylesToText(text, textStyles)
            }
            competitor.stats?.forEach { text ->
                applyTextStylesToText(text, textStyles)
            }
            competitor.id?.let { competitorIdText ->
                applyTextStylesToText(competitorIdText, textStyles)
            }
            competitor.name?.let { text ->
                applyTextStylesToText(text, textStyles)
            }
            competitor.shortName?.let { text ->
                applyTextStylesToText(text, textStyles)
            }
        }
    }

    /**
     * Looks up this frame's style by styleID and builds playerStatsDetailsFrameStyle from it. Its
     * margins for the current orientation are set to the dpToPx conversion of the looked-up
     * style's margins, so the view holder can add them straight to a measured pixel height.
     */
    override fun setStyle(frameStyles: Map<String, FrameStyle>) {
        val frameStyle = frameStyles.get(params.styleID)

        frameStyle?.let {
            playerStatsDetailsFrameStyle = FrameStyle(it)
            playerStatsDetailsFrameStyle?.getMargins(ContextExtension.getOrientation(context))?.top = ContextExtension.dpToPx(context, it.getMargins(ContextExtension.getOrientation(context)).top)
            playerStatsDetailsFrameStyle?.getMargins(ContextExtension.getOrientation(context))?.right = ContextExtension.dpToPx(context, it.getMargins(ContextExtension.getOrientation(context)).right)
            playerStatsDetailsFrameStyle?.getMargins(ContextExtension.getOrientation(context))?.bottom = ContextExtension.dpToPx(context, it.getMargins(ContextExtension.getOrientation(context)).bottom)
            playerStatsDetailsFrameStyle?.getMargins(ContextExtension.getOrientation(context))?.left = ContextExtension.dpToPx(context, it.getMargins(ContextExtension.getOrientation(context)).left)
        }

        super.setStyle(frameStyles)
        // Zeroed after super.setStyle so any value it assigns is overridden; the vertical spacing
        // is applied inside the view holder instead.
        topMargin = 0
        bottomMargin = 0
    }

    /**
     * This Factory will generate an Frame given data contained in the FrameParams Class
     */
    class Factory : FrameFactory<MEPlayerStatsDetailsFrameParams> {
        override fun typeKey() = FRAME_FACTORY_TYPE_KEY

        override fun paramClass() = MEPlayerStatsDetailsFrameParams::class.java

        /**
         * Creates a new frame each time, with no caching of frames.
         */
        override fun make(context: Context, paramsStats: MEPlayerStatsDetailsFrameParams): Frame<MEPlayerStatsDetailsFrameParams> {
            return MEPlayerStatsDetailsFrame(context, paramsStats)
        }
    }

    /**
     * Represents the different View Types that this ViewHoldFactory Supports
     */
    internal class ViewHolderFactory : FrameViewHolderFactory<MEPlayerStatsDetailsFrameViewHolder> {
        /**
         * Reports both keys of VIEW_TYPE_LAYOUT_MAP, so holders can be made for the default and
         * the expanded view types.
         */
        override fun getViewTypes() = VIEW_TYPE_LAYOUT_MAP.keys.toTypedArray()

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): MEPlayerStatsDetailsFrameViewHolder {
            val view = inflater.inflate(getLayoutId(viewTypeId), parent, false)
            return MEPlayerStatsDetailsFrameViewHolder(view)
        }

        /**
         * Returns the mapped layout for a known view type id, and the default layout for a null or
         * unknown id.
         */
        fun getLayoutId(viewTypeId: String?): Int {
            return if(viewTypeId != null) {
                if (VIEW_TYPE_LAYOUT_MAP.containsKey(viewTypeId)) {
                    return VIEW_TYPE_LAYOUT_MAP[viewTypeId]!!
                }
                return R.layout.metros_frame_player_stats_details
            }
            else {
                return R.layout.metros_frame_player_stats_details
            }
        }
    }

    /**
     * Carries the sync group ID and the horizontal pixel offset that peers in the same group
     * should scroll to.
     */
    class FrameScrollSyncEvent(val scrollSyncEventID: String, val xScrollTo: Int) : Event()

    internal open class MEPlayerStatsDetailsFrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEPlayerStatsDetailsFrame>(itemView) {

        /**
         * Cleared while this holder sends its own scroll event, so onEvent ignores any event
         * delivered back to this holder during that send.
         */
        private var isListeningForScrollSyncEvents: Boolean = true

        /**
         * Lazy, so it is computed once on first access and later binds reuse that value. It falls
         * back to 5 when there is no frame or no numberOfVisibleItems.
         */
        private val visibleStats: Int by lazy {
            frame?.params?.numberOfVisibleItems ?: 5
        }

        private val expandedCompetitorExpandedDetailsContainer: ConstraintLayout =
            itemView.findViewById(R.id.expanded_competitor_details_container)
        private val competitorIdTextView: TextView =
            itemView.findViewById(R.id.player_stats_details_competitor_id)
        private val competitorImageView: ImageView =
            itemView.findViewById(R.id.player_stats_details_logo)
        private val competitorStatsDetailsTitlesContainer: ConstraintLayout =
            itemView.findViewById(R.id.player_stats_details_titles_container)
        private val titleTextView: TextView = itemView.findViewById(R.id.player_stats_details_title)
        private val subTitleTextView: TextView =
            itemView.findViewById(R.id.player_stats_details_subtitle)
        private val playerStatsDetailsStatsContainer: HorizontalScrollView =
            itemView.findViewById(R.id.player_stats_details_stats_container)
        private val playerStatsDetailsTextViewsContainer: LinearLayoutCompat =
            itemView.findViewById(R.id.player_stats_details_textviews_container)

        //region Binding Methods
        private fun setupCompetitorIdBubble(competitorIdBubble: StrokeableRadiusFrameStyle) {
            // The background color is given as two equal gradient colors, which gives a solid
            // fill. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val drawable = GradientDrawable()

            competitorIdBubble.backgroundColor?.let {
                val backgroundColor = Color.parseColor(it)
                drawable.colors = intArrayOf(backgroundColor, backgroundColor)
            }

            // A stroke is drawn only when both width and color are set; the width goes through
            // dpToPx and the color is parsed with Color.BLACK passed as fallback.
            competitorIdBubble.strokeWidth?.let { strokeWidth ->
                competitorIdBubble.strokeColor?.let { strokeColor ->
                    drawable.setStroke(
                        ContextExtension.dpToPx(itemView.context, strokeWidth),
                        KotlinUtil.parseColor(
                            strokeColor,
                            Color.BLACK
                        )
                    )
                }
            }

            competitorIdBubble.cornerRadius?.let { cornerRadius ->
                drawable.cornerRadius = ContextExtension.dpToPx(itemView.context, cornerRadius).toFloat()
            }

            competitorIdTextView.background = drawable

            // The cast assumes the id text view sits directly in a ConstraintLayout.
            val layoutParams = competitorIdTextView.layoutParams as ConstraintLayout.LayoutParams
            competitorIdBubble.margins?.let { margins ->
                layoutParams.setMargins(
                    ContextExtension.dpToPx(itemView.context, margins.left),
                    ContextExtension.dpToPx(itemView.context, margins.top),
                    ContextExtension.dpToPx(itemView.context, margins.right),
                    ContextExtension.dpToPx(itemView.context, margins.bottom)
                )
                // Also sets the relative end margin to the converted right value, so the end side
                // matches the right margin given in setMargins.
                layoutParams.marginEnd = ContextExtension.dpToPx(itemView.context, margins.right)
            }
        }

        /**
         * Index 0 feeds the title and index 1 the subtitle. A missing or null entry hides that
         * view, an empty list hides both, and entries past index 1 are ignored.
         */
        private fun setupDetails(detailsList: List<Text?>) {
            detailsList.getOrNull(0)?.let { titleDetail ->
                titleTextView.visibility = View.VISIBLE
                bindTextView(titleTextView, titleDetail)
            }
                ?: run {
                    titleTextView.visibility = View.GONE
                }
            detailsList.getOrNull(1)
                ?.let { subTitleDetail ->
                    subTitleTextView.visibility = View.VISIBLE
                    bindTextView(subTitleTextView, subTitleDetail)
                }
                ?: run {
                    subTitleTextView.visibility = View.GONE
                }
        }

        /**
         * Runs only for the expanded view type. Without a small logo URL the logo is hidden, and
         * without a competitor id the id view is hidden. The bubble style is applied only when an
         * id is present.
         */
        private fun setupExpandedCompetitorDetailsStyle(
            competitor: Athlete?,
            competitorIdBubble: StrokeableRadiusFrameStyle?
        ) {
            competitor?.logoUrlSmall?.let {
                setupLogo(it)
            } ?: run {
                competitorImageView.visibility = View.GONE
            }

            competitor?.id?.let { competitorId ->
                competitorIdBubble?.let {
                    setupCompetitorIdBubble(it)
                }
                competitorIdTextView.visibility = View.VISIBLE
                bindTextView(competitorIdTextView, competitorId)
            } ?: run {
                competitorIdTextView.visibility = View.GONE
            }
        }

        /**
         * Converts the logo's width and height to pixels and resolves a URI sized to them. It
         * writes the resolved URL back into the Image, sizes the image view and starts the load.
         * The logo is hidden when there is no frame or the URI resolves to null.
         */
        private fun setupLogo(logoImage: Image) {
            val url = logoImage.url
            val context = itemView.context
            val height = ContextExtension.dpToPx(context, logoImage.height)
            val width = ContextExtension.dpToPx(context, logoImage.width)
            frame?.let { frame ->
                val uri = frame.resolveImageUri(url, height, width)
                uri?.let {
                    logoImage.url = it.toString()
                    competitorImageView.visibility = View.VISIBLE
                    val layoutParams = competitorImageView.layoutParams
                    layoutParams.height = height
                    layoutParams.width = width
                    frame.imageLoader?.loadInto(
                        logoImage,
                        competitorImageView,
                        object : ImageLoader.CallBack {
                            // A failed load hides the logo so no empty box stays in place.
                            override fun onFailure() {
                                competitorImageView.visibility = View.GONE
                            }

                            // Relayout once the image arrives, so the new bitmap is measured.
                            override fun onSuccess() {
                                requestLayout()
                            }
                        }).also { addImageRequest(it) }
                    // Non-null result keeps the logo visible even without an image loader
                    layoutParams
                }
            } ?: run {
                competitorImageView.visibility = View.GONE
            }
        }

        /**
         * setOnScrollChangeListener on a View needs API 23. On older devices this holder never
         * sends its offset, but onEvent can still scroll it from peers.
         */
        private fun setupScrollSync(scrollSyncEventID: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playerStatsDetailsStatsContainer.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    isListeningForScrollSyncEvents = false
                    frame?.eventBus?.send(FrameScrollSyncEvent(scrollSyncEventID, scrollX))
                    isListeningForScrollSyncEvents = true
                }
            }
        }

        private fun setupStats(statsList: List<Text?>, numberOfVisibleItems: Int) {
            // Posted so the container has been laid out and has a real width. For example, a width
            // of 1000 px and 5 visible items gives 200 px cells; integer division drops any
            // remainder, and numberOfVisibleItems must be nonzero.
            playerStatsDetailsStatsContainer.post {
                val cellWidth = playerStatsDetailsStatsContainer.width / numberOfVisibleItems

                // Null stats are skipped, so cells are created only for non-null entries; bind
                // clears this container before each rebind.
                statsList.forEach { stat ->
                    stat?.let {
                        val statTextView = AsyncTextView(itemView.context).apply {
                            background = null
                            layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                    cellWidth,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        }

                        bindTextView(statTextView, stat)
                        playerStatsDetailsTextViewsContainer.addView(statTextView)
                    }
                }
            }
        }

        //endregion

        /**
         * Find the tallest of the 3 views in the Frame and set its layout height to its
         * measured height plus the frame's top and bottom margins
         */
        protected fun applyVerticalFrameMargins() {
            //Empty Measurements Means there will be no constraints applied
            expandedCompetitorExpandedDetailsContainer.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Each section is measured with UNSPECIFIED specs, so measuredHeight reflects its
            // content, not the parent's bounds.
            competitorStatsDetailsTitlesContainer.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            playerStatsDetailsStatsContainer.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // mutableMapOf keeps insertion order, so when heights tie, maxByOrNull picks the
            // earliest entry, which is the expanded details container.
            val containerToMaxHeightMap: MutableMap<ViewGroup, Int> =
                mutableMapOf<ViewGroup, Int>().apply {
                    this[expandedCompetitorExpandedDetailsContainer] =
                        expandedCompetitorExpandedDetailsContainer.measuredHeight
                    this[competitorStatsDetailsTitlesContainer] =
                        competitorStatsDetailsTitlesContainer.measuredHeight
                    this[playerStatsDetailsStatsContainer] =
                        playerStatsDetailsStatsContainer.measuredHeight
                }

            // For example, heights of 40, 60 and 48 px with top and bottom margins of 8 px each
            // set the titles container's height to 60 + 8 + 8 = 76 px.
            containerToMaxHeightMap.maxByOrNull { it.value }?.let {
                val calculatedMaxViewHeight = it.key
                frame?.playerStatsDetailsFrameStyle?.let { playerStatsDetailsFrame ->
                    val margins = playerStatsDetailsFrame.getMargins(
                        ContextExtension.getOrientation(
                            itemView.context
                        )
                    )
                    margins?.let { margin ->
                        calculatedMaxViewHeight.layoutParams.height =
                            calculatedMaxViewHeight.measuredHeight + margin.top + margin.bottom
                    }
                }
            }
        }

        /**
         * Holders are reused, so backgrounds are reset and old stat cells are removed before new
         * data is bound; the margin adjustment runs last, after every section has been filled.
         */
        override fun bind(playerStatsDetailsFrame: MEPlayerStatsDetailsFrame) {
            super.bind(playerStatsDetailsFrame)

            titleTextView.background = null
            subTitleTextView.background = null
            playerStatsDetailsTextViewsContainer.removeAllViews()

            val params = playerStatsDetailsFrame.playerStatsDetailsFrameParams
            val competitor = params.competitor

            // Compares against the frame stored by super.bind, so the expanded setup runs only for
            // frames whose style selects that variant.
            if (this.frame?.viewType == VIEW_TYPE_EXPANDED_COMPETITOR_DETAILS) {
                setupExpandedCompetitorDetailsStyle(competitor, params.competitorIdBubble)
            }

            competitor?.details?.let {
                setupDetails(it)
            }

            competitor?.stats?.let {
                setupStats(it, visibleStats)
            }

            params.scrollSyncEventID?.let {
                setupScrollSync(it)
            }

            applyVerticalFrameMargins()
        }

        /**
         * Subscribes to events only when the frame has a scroll sync ID; without one, onEvent
         * receives no sync events.
         */
        override fun needsEvents(): Boolean {
            return frame?.playerStatsDetailsFrameParams?.scrollSyncEventID != null
        }

        override fun onEvent(event: Event) {
            super.onEvent(event)
            if (event is FrameScrollSyncEvent && isListeningForScrollSyncEvents) {
                val eventID = event.scrollSyncEventID
                val frameValueID =
                    frame?.params?.scrollSyncEventID
                // Only events with a matching sync ID move this row. For example, a peer scrolled
                // to x=120 in the same group makes this container smooth scroll to 120, 0.
                if (eventID == frameValueID) {
                    playerStatsDetailsStatsContainer.smoothScrollTo(event.xScrollTo, 0)
                }
            }
        }
    }
}
