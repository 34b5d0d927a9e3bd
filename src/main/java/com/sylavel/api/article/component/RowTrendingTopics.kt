/*
 * Shows a themed trending topics carousel in a RecyclerView row, built from plain topic strings.
 * Topic clicks come back as strings and visibility changes go to the optional listener.
 * updateTrendingTopics swaps the list and the callback, and the change takes effect on the next
 * bindViewHolder.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.feed2.VisibilityListener
import app.article.composables.TrendingTopicsCarousel
import com.sylavel.commonapi.model.TrendingTopic
import theme.applyTheme

class RowTrendingTopics @JvmOverloads constructor(
    context: Context,
    position: Int = 1,
    private var title: String?,
    private var subtitle: String?,
    private var showAll: Boolean,
    private val listener: VisibilityListener? = null,
    private var trendingTopics: List<String> = emptyList(),
    private var onTopicClicked: ((String) -> Unit)? = null,
) : ComposeCarouselRow(
    context,
    RowType.TRENDING_TOPIC_CAROUSEL,
    position
) {
    fun updateTrendingTopics(
        trendingTopics: List<String>,
        onTopicClicked: ((String) -> Unit)?
    ) {
        this.trendingTopics = trendingTopics
        this.onTopicClicked = onTopicClicked
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        val composeViewHolder = holder as ComposeCarouselViewHolder
        // With an empty list, setContent is skipped, so the holder's ComposeView keeps whatever it
        // last displayed, or stays blank.
        if (trendingTopics.isNotEmpty()) {
            composeViewHolder.composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    applyTheme {
                        // Each string becomes a TrendingTopic with a null second argument, and a
                        // click passes that topic's title to onTopicClicked. The value from
                        // viewPagerModifier goes straight to listener.setVisible.
                        TrendingTopicsCarousel(
                            title = title,
                            topics = trendingTopics.map { TrendingTopic(it, null) },
                            onTopicClick = { onTopicClicked?.invoke(it.title) },
                            viewPagerModifier = {
                                listener?.setVisible(it)
                            },
                        )
                    }
                }
            }
        }
    }

    override fun isFullWidth(): Boolean = false
}
