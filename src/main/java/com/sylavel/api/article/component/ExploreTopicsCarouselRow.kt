/*
 * A carousel row that shows a titled strip of topic cards in Compose, inside the compose view of a
 * ComposeCarouselRow holder. updateTopics replaces the topics and title that the composition
 * content reads. bindViewHolder sets that content, which turns the first topic block's items into
 * TopicsItemData. Clicks go to onTopicSelected, and sideways scrolling marks the row visible
 * through the controller.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.config.model.commonconfig.TopicBlock
import designsystem.components.TopicsBlockRowCarousal
import app.feed2.VisibilityListener
import app.model.Content as TopicContent
import app.model.TopicsConfigData
import app.model.TopicsItemData
import app.designsystem.palette.GenericColor.whiteWhenDarkElseRaisinBlack
import theme.AppTypography
import theme.applyTheme

class ExploreTopicsCarouselRow(
    context: Context,
    layoutRes: Int = 1,
    private val controller: VisibilityListener? = null,
    private var title: String? = null,
    private var topics: List<TopicBlock> = listOf(),
    var onTopicSelected: ((TopicsConfigData) -> Unit)? = null
) : ComposeCarouselRow(
    context, BaseRow.RowType.COMMON_CONFIG_EXPLORE_TOPICS, layoutRes
) {

    /**
     * This only stores the values; it does not redraw the row by itself.
     */
    fun updateTopics(topicsList: List<TopicBlock>, title: String?) {
        this.topics = topicsList
        this.title = title
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        val viewHolder: ComposeCarouselRow.ComposeCarouselViewHolder =
            holder as ComposeCarouselRow.ComposeCarouselViewHolder
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches from its window.
        viewHolder.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewHolder.composeView.setContent {
            applyTheme {
                // When there are no items, nothing is shown: no spacer, title or carousel.
                if (buildTopicItems(topics).isNotEmpty()) Column {
                    Spacer(Modifier.height(16.dp))
                    TopicsBlockRowCarousal(
                        topicsData = buildTopicItems(topics),
                        onTopicClick = onTopicSelected,
                        title = title ?: "",
                        onScrolled = {
                            // Called only while the row scrolls sideways.
                            controller?.setVisible(true)
                        },
                        textStyle = AppTypography.headlineMedium.copy(
                            color = whiteWhenDarkElseRaisinBlack
                        )
                    )
                }
            }
        }
    }

    private fun buildTopicItems(topics: List<TopicBlock>?): List<TopicsItemData> {
        // Only the first block is used. A null or empty list, or a first block with null data,
        // gives an empty list. For example, two blocks with three items in the first give three
        // cards.
        return topics?.firstOrNull()?.data?.map {
            // Missing strings become empty so that no item field is null.
            TopicsItemData(
                content = TopicContent(
                    type = it.content?.type.orEmpty(),
                    value = it.content?.value.orEmpty()
                ),
                description = it.description ?: "",
                image_url = it.imageUrl ?: "",
                title = it.title ?: ""
            )
        } ?: emptyList()
    }

}
