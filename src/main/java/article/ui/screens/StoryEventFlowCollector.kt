/*
 * Forwards each facet follow event from the user facet view model to a StoryEventCollector for
 * tracking.
 */
package article.ui.screens

import app.article2.ArticleViewModel
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel
import app.article.model.ArticleUiModel

internal suspend fun storyEventFlowCollector(
    viewModel: UserFacetViewModel?,
    articleViewModel: ArticleViewModel,
    articleUiModel: ArticleUiModel
) {
    // Returns at once if viewModel or its eventFlow is null; otherwise collect suspends until the
    // flow completes or the coroutine is cancelled.
    viewModel?.eventFlow?.collect(
        StoryEventCollector(
            articleViewModel = articleViewModel,
            articleUiModel = articleUiModel
        )
    )
}
