/*
 * Turns facet follow events into trackFacetSelected calls for the story held by articleUiModel.
 * Followed sends isFollowed true and Unfollowed sends false, each with the event's facet name and
 * followed facet names.
 */
package article.ui.screens

import app.article2.ArticleViewModel
import app.article.model2.FacetFollowEvent
import kotlinx.coroutines.flow.FlowCollector
import app.article.model.ArticleUiModel

internal class StoryEventCollector(
    private val articleViewModel: ArticleViewModel,
    private val articleUiModel: ArticleUiModel
) : FlowCollector<FacetFollowEvent> {

    override suspend fun emit(value: FacetFollowEvent) {
        // Each emitted value is handled on its own, and any event kind other than Followed or
        // Unfollowed is dropped without tracking.
        when (value) {
            is FacetFollowEvent.Followed -> articleViewModel.trackFacetSelected(
                story = articleUiModel.story,
                facetName = value.facetName,
                followedFacetNames = value.followedFacetNames,
                isFollowed = true
            )

            is FacetFollowEvent.Unfollowed -> articleViewModel.trackFacetSelected(
                story = articleUiModel.story,
                facetName = value.facetName,
                followedFacetNames = value.followedFacetNames,
                isFollowed = false
            )

            else -> {}
        }
    }
}
