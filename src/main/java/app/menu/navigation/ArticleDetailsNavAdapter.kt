/*
 * Adapts a seven-argument story-click callback into a call to navigateToArticleDetailsFromMyNews,
 * so a screen can take it as a plain function value. The recently viewed view model and the nav
 * controller are held from construction and passed first on each call.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import app.article3.FetchMode
import app.home.RecentlyViewedViewModel
import com.sylavel.api.content.model.NewsStory

internal class ArticleDetailsNavAdapter(
    private val recentlyViewedViewModel: RecentlyViewedViewModel,
    private val navController: NavHostController,
) : (
    NewsStory,
    String,
    String,
    String,
    String,
    FetchMode,
    String,
) -> Unit {

    override fun invoke(
        p1: NewsStory,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: FetchMode,
        p7: String,
    ) {
        // The arguments go on in the order they arrive, p1 through p7. Five of them are Strings,
        // so reordering either list would swap values without any type error.
        navigateToArticleDetailsFromMyNews(
            recentlyViewedViewModel,
            navController,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
        )
    }

}
