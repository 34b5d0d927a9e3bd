/*
 * Puts a NewsStory in a list as a SECTION_VIDEO_HERO row that is not full width, drawn by
 * VideoHeroSection through Compose. On bind, the story is mapped to a page model. Taps,
 * info-section taps and long presses go to three optional callbacks, and each callback receives
 * the story.
 */
package app.article.composables

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.component.Row as BaseRow
import com.sylavel.api.article.component.ComposeSectionRow
import com.sylavel.api.content.model.NewsStory
import app.article.story.toPageModel
import theme.applyTheme

class VideoHeroRow(
    context: Context,
    val story: NewsStory,
    val onVideoClick: ((NewsStory) -> Unit)?,
    val onTitleClick: ((NewsStory) -> Unit)?,
    val onSeeMoreClick: ((NewsStory) -> Unit)?,
) : ComposeSectionRow(
    context = context,
    newsStory = story,
    rowType = BaseRow.RowType.SECTION_VIDEO_HERO
) {
    override fun isFullWidth(): Boolean = false

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as ComposeSectionRow.ComposeViewHolder
        // With this strategy the composition survives a holder detaching and reattaching while it
        // stays in use. It is disposed once the pool releases the holder, or once the view
        // detaches outside pooling.
        holder.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        holder.composeView.setContent {
            applyTheme {
                VideoHeroSection(
                    modifier = Modifier,
                    videoHeroUiModel = story.toPageModel(),
                    onClick = { onVideoClick?.invoke(story) },
                    onInfoSectionClick = { onTitleClick?.invoke(story) },
                    onLongPress = { onSeeMoreClick?.invoke(story) }
                )
            }
        }
    }
}
