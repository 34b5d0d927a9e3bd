/*
 * Pairs a graph entry for the "topics" route with a NavController extension that navigates there.
 * Both hard-code the same route string, so changing one without the other leaves navigateToTopics
 * with no registered destination to find. The screen's state comes from a TopicSectionsViewModel
 * obtained through Hilt each time the destination is composed.
 */
package app.menu.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.compose.runtime.Composable
import app.article3.FetchMode
import app.home.TopicSectionsViewModel
import com.sylavel.api.content.model.NewsStory
import composables.TopicsScreen

/**
 * Registers the "topics" destination. Every click callback goes straight to TopicsScreen, in the
 * form SectionHolderScreen takes.
 */
fun NavGraphBuilder.addTopicsRoute(
    onTopStoryItemClicked: (
        item: NewsStory,
        newsSection: String,
        subNavtitle: String,
        currentRoute: String,
        currentAuthorId: String, currentFetchMode: FetchMode, currentDomain: String
    ) -> Unit,
    onDTTVNewsItemClick: (String) -> Unit,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onSeeMoreClicked: (String, String, List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (String) -> Unit,
    onScoreCardClick: (String, String) -> Unit,
) {
    composable(
        route = "topics"
    ) {
        // hiltViewModel ties the view model to the topics back stack entry, so one instance is
        // kept across recompositions while that entry remains on the stack.
        val topicsViewModel: TopicSectionsViewModel = hiltViewModel()
        TopicsScreen(
            topicsViewModel = topicsViewModel,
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

/**
 * navOptions may be null, in which case default navigation options apply.
 */
fun NavController.navigateToTopics(navOptions: NavOptions?) {
    navigate("topics", navOptions)
}
