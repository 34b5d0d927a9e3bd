package app.menu.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.article.composables.TeamCarousalItem
import app.home.TopicSectionsViewModel
import composables.topicsScreen

/**
 * Registers the "topics" destination. Its click callbacks match the my_news ones, so the same
 * handlers can serve both screens.
 */
fun NavGraphBuilder.addTopicsRoute(
    onTopStoryItemClicked: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    onDTTVNewsItemClick: (String) -> Unit,
    onRecipeHeaderTitleClicked: (String, List<Card>) -> Unit,
    onRecipeSeeMoreClicked: (String, List<Card>) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onSeeMoreClicked: (String, String, List<MediaBlock>) -> Unit,
    onTeamsCarousalItemClick: (TeamCarousalItem) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
) {
    composable(
        route = "topics"
    ) {
        // The view model is scoped to this back-stack entry, so it is recreated after the entry is
        // popped.
        val topicsViewModel: TopicSectionsViewModel = hiltViewModel()
        topicsScreen(
            topicsSectionViewModel = topicsViewModel,
            onTopStoryItemClicked = onTopStoryItemClicked,
            onDTTVNewsItemClick = onDTTVNewsItemClick,
            onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
            onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
            onVideoShortItemClick = onVideoShortItemClick,
            onSeeMoreClicked = onSeeMoreClicked,
            onTeamsCarousalItemClick = onTeamsCarousalItemClick,
            onScoreCardClick = onScoreCardClick
        )
    }
}

fun NavController.navigateToTopics(navOptions: NavOptions?) {
    // This must match the route registered in addTopicsRoute, or navigate throws for an unknown
    // destination.
    navigate("topics", navOptions)
}
