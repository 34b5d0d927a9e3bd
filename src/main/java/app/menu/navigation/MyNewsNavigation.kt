/*
 * Registers the "my_news" destination in a navigation graph and provides a NavController extension
 * that navigates to it. Both functions hard-code the same route string, so changing one without
 * the other leaves navigateToMyNews with no matching destination. When the destination is
 * composed, it gets a MyNewsViewModel2 from Hilt and hands it to MyNewsScreen together with every
 * caller-supplied click callback, unchanged.
 */
package app.menu.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.article3.FetchMode
import com.sylavel.api.content.model.NewsStory
import app.home.MyNewsViewModel2
import composables.MyNewsScreen

fun NavGraphBuilder.addMyNewsRoute(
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
        route = "my_news",
    ) {
        // hiltViewModel scopes the view model to this destination's back stack entry, so the same
        // instance is reused across recompositions while the entry stays on the stack.
        val viewModel: MyNewsViewModel2 = hiltViewModel()
        composables.MyNewsScreen(
            myNewsViewModel = viewModel,
            onTopStoryItemClicked = onTopStoryItemClicked,
            onDTTVNewsItemClick = onDTTVNewsItemClick,
            onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
            onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
            onVideoShortItemClick = onVideoShortItemClick,
            onSeeMoreClicked = onSeeMoreClicked,
            onTeamsCarousalItemClick = onTeamsCarousalItemClick,
            onScoreCardClick = onScoreCardClick,
        )
    }
}

/**
 * navOptions may be null, in which case the navigation uses default options.
 */
fun NavController.navigateToMyNews(navOptions: NavOptions?) {
    navigate("my_news", navOptions)
}
