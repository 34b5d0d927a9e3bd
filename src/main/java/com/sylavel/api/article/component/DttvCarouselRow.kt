package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.article.composables.videoShortsCarousalWithHeader
import app.feed2.VisibilityListener
import app.home.content.StoryGroup
import com.sylavel.api.content.model.NewsStory
import theme.applyTheme

/**
 * Carousel row that renders a list of stories with an optional header.
 *
 * Holds the [carouselNews] list and the click callbacks, which are read when the carousel
 * is composed or clicked.
 *
 * @param showHeader  Whether to show the header.
 * @param toggleListener  Notified when the carousel is expanded or collapsed.
 */
class DttvCarouselRow(
    context: Context?,
    spanSize: Int = 1,
    private var showHeader: Boolean,
    private var title: String?,
    private val toggleListener: VisibilityListener? = null,
    private var carouselNews: List<NewsStory> = emptyList(),
    private var onStoryClick: ((NewsStory) -> Unit)? = null,
    private var onMoreClick: (() -> Unit)? = null
) : ComposeCarouselRow(context, RowType.DTTV_CAROUSEL, spanSize) {

    /**
     * Starts with no stories and no click callbacks; the carousel stays empty until updateCarousel
     * supplies them.
     */
    constructor(
        context: Context?,
        spanSize: Int,
        showHeader: Boolean,
        title: String?,
        toggleListener: VisibilityListener?
    ) : this(context, spanSize, showHeader, title, toggleListener, emptyList(), null, null)

    /** Replaces the carousel items and click callbacks. */
    fun updateCarousel(
        carouselNews: List<NewsStory>,
        onStoryClick: ((NewsStory) -> Unit)?,
        onMoreClick: () -> Unit
    ) {
        // The list is a plain field, so a new list shows only after the row is bound again.
        this.carouselNews = carouselNews
        // The callbacks are read when a click happens, so new ones apply without rebinding.
        this.onStoryClick = onStoryClick
        this.onMoreClick = onMoreClick
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val composeView = (viewHolder as ComposeCarouselViewHolder).composeView
        // Keeps the composition across RecyclerView detach and reattach, and disposes it only when
        // the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Each bind replaces the content, picking up the current field values.
        composeView.setContent {
            applyTheme {
                videoShortsCarousalWithHeader(
                    isLarge = true,
                    title = title,
                    carousalData = listOf(StoryGroup(carouselNews)),
                    onStoryClicked = { onStoryClick?.invoke(it) },
                    onSeeMoreClicked = { onMoreClick?.invoke() },
                    onDragStateChanged = { isExpanded -> toggleListener?.setVisible(isExpanded) },
                    showSeeMore = showHeader,
                )
            }
        }
    }

    /**
     * Not full width, so the row takes its span size within the grid.
     */
    override fun isFullWidth() = false
}
