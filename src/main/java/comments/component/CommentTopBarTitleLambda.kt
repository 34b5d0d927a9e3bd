/*
 * Renders CommentTopBar with fixed English title and sort text and two empty actions, so taps
 * affect nothing beyond the bar's own close flag.
 */
package comments.component

import androidx.compose.runtime.Composable

internal object CommentTopBarTitleLambda {

    @Composable
    operator fun invoke() {
        CommentTopBar(
                title = "Comment",
                onCloseClick = CommentTopBarTitleFirstAction,
                onSortClick = CommentTopBarTitleSecondAction,
                sortingTitle = "Sort By: Newest"
        )
    }

}
