/*
 * Wraps article-detail navigation as a function object taking five arguments, so it can be passed
 * wherever a lambda of that shape is expected; each call puts the captured view model and
 * controller in front of the call's arguments.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.api.content.model.NewsStory
import app.home.RecentlyViewedViewModel
import com.sylavel.taldatia.common.data.PersonalizationArgs

internal class ArticleDetailsRouteAction(
    private val viewModel: RecentlyViewedViewModel,
    private val navController: NavHostController,
) : (NewsStory, String, String, String, PersonalizationArgs?) -> Unit {
    override fun invoke(
        story: NewsStory,
        title: String,
        source: String,
        index: String,
        personalizationArgs: PersonalizationArgs?
    ) {
        // Arguments go through unchanged and in declared order, and the nullable
        // personalizationArgs is not checked here.
        navigateToArticleDetails(
            viewModel,
            navController,
            story,
            title,
            source,
            index,
            personalizationArgs
        )
    }
}
