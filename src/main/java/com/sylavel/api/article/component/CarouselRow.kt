/*
 * Draws a carousel of news stories in a ComposeView inside a feed row. On each bind it sets new
 * Compose content, which reads the current news list. setNews replaces that list but does not
 * redraw the row, so the change shows on the next bind. When there are stories, up to five from
 * each group are merged into one group for the carousel. Clicks pass the story together with the
 * full, unmerged group list. See-more passes the groups and the title. Drag state goes to the
 * bookmark listener.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.component.Row.RowType
import com.sylavel.api.content.model.NewsStory
import app.article.composables.videoShortsCarousalWithHeader
import app.feed2.VisibilityListener
import app.home.content.StoryGroup
import theme.AppColors
import theme.applyTheme

class CarouselRow(
    context: Context?,
    position: Int,
    private var showTitle: Boolean,
    private var title: String?,
    private val bookmarkListener: VisibilityListener?,
    carouselNews: List<StoryGroup>,
    private var onNewsClick: ((NewsStory, List<StoryGroup>) -> Unit)?,
    private var onSeeAll: ((news: List<StoryGroup>, title: String?) -> Unit)?
) : ComposeCarouselRow(context, RowType.GENERIC_NEWS_CAROUSEL, position) {

    /**
     * Replaced only by setNews and read each time the content is composed.
     */
    private var news = carouselNews

    fun setNews(carouselNews: List<StoryGroup>) {
        news = carouselNews
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val view = (viewHolder as ComposeCarouselViewHolder).composeView
        // Keeps the composition alive while the view is detached and reattached, for example when
        // it scrolls out of view, and disposes it only when the view tree's lifecycle is
        // destroyed.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            applyTheme {
                // An empty list composes nothing, not even the spacers, so the row takes no
                // height.
                if (news.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.Top) {
                        Spacer(modifier = Modifier.height(18.dp))
                        Box(
                            modifier = Modifier
                                .background(
                                    if (isSystemInDarkTheme()) {
                                        AppColors.darkBackground()
                                    } else {
                                        AppColors.lightBackground()
                                    }
                                )
                                .padding(
                                    horizontal = 0.dp,
                                    vertical = 16.dp
                                )
                        ) {

                            // Merge up to five stories of each group into a single group
                            val list = mutableListOf<NewsStory>()
                            // Stories are taken in group order, for example groups of 7 and 3
                            // stories give 5 + 3 = 8 stories in one group.
                            news.forEach {
                                list.addAll(it.stories.take(5))
                            }
                            // The title is always passed, and showTitle only decides whether
                            // see-more is shown.
                            videoShortsCarousalWithHeader(
                                isLarge = false,
                                title = title,
                                carousalData = listOf(StoryGroup(list)),
                                onStoryClicked = {
                                    onNewsClick?.invoke(it, news)
                                },
                                onSeeMoreClicked = {
                                    onSeeAll?.invoke(news,title)
                                },
                                onDragStateChanged = {
                                    bookmarkListener?.setVisible(it)
                                },
                                showSeeMore = showTitle
                            )
                        }
                        Spacer(modifier = Modifier.height(18.dp))
                    }
                }
            }
        }
    }
}
