/*
 * Packages the My News article-open path as a function object taking seven arguments; each call
 * puts the view model and controller captured at construction in front of its arguments before
 * running navigateToArticleDetailsFromMyNews.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.sylavel.api.content.model.NewsStory
import app.home.RecentlyViewedViewModel
import app.article3.FetchMode

internal class MyNewsArticleRoute(
    private val viewModel: RecentlyViewedViewModel,
    private val navController: NavHostController,
) : (NewsStory, String, String, String, String, FetchMode, String) -> Unit {
    override fun invoke(
        story: NewsStory,
        title: String,
        category: String,
        branded: String,
        source: String,
        fetchMode: FetchMode,
        videoDataSource: String
    ) {
        // Every string and the fetch mode pass through in declared order, with no checks.
        navigateToArticleDetailsFromMyNews(
            viewModel,
            navController,
            story,
            title,
            category,
            branded,
            source,
            fetchMode,
            videoDataSource
        )
    }
}
