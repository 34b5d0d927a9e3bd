package app.menu.navigation

import androidx.navigation.NavController
import app.article3.FetchMode
import app.home.RecentlyViewedViewModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs

/**
 * Opens a tapped story in the article pager and records it as recently viewed. The pager is
 * fetched by the story's id (or by the ids in [personalizationArgs] when the feed gave them), so
 * position 0 is the story; a list fetched by [route] ([fetchMode] BY_ROUTE) opens the pager on that
 * route's stories at the tapped one, so the reader can swipe to the next.
 */
fun navigateToArticleDetails(
    viewModel: RecentlyViewedViewModel,
    navController: NavController,
    story: NewsStory,
    title: String,
    source: String,
    index: String,
    personalizationArgs: PersonalizationArgs?,
    fetchMode: FetchMode = FetchMode.BY_ARTICLE_IDS,
    route: String? = null,
) {
    viewModel.recordArticleViewed(story)
    val args = ArticleArgs(
        fetchMode = fetchMode,
        id = story.id,
        route = route,
        currentPosition = 0,
        personalizationArgs = personalizationArgs ?: PersonalizationArgs(articleIds = listOf(story.id)),
    )
    navController.context.startActivity(ArticlePagerActivityV2.createIntent(navController.context, args))
}

/**
 * My News form of [navigateToArticleDetails]: the feed says how the pager fetches ([fetchMode]),
 * and [category] is the section the story was shown under.
 */
fun navigateToArticleDetailsFromMyNews(
    viewModel: RecentlyViewedViewModel,
    navController: NavController,
    story: NewsStory,
    title: String,
    category: String,
    branded: String,
    source: String,
    fetchMode: FetchMode,
    videoDataSource: String,
) {
    viewModel.recordArticleViewed(story)
    val args = ArticleArgs(
        fetchMode = fetchMode,
        id = story.id,
        currentPosition = 0,
        mainSection = category,
        personalizationArgs = PersonalizationArgs(articleIds = listOf(story.id)),
    )
    navController.context.startActivity(ArticlePagerActivityV2.createIntent(navController.context, args))
}
