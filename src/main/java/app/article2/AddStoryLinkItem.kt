/*
 * Appends one webview item per call: the story link with a fixed query suffix, paired with the
 * user's ID token.
 */
package app.article2

import app.article.model.LongFormOrRealEstateArticleUIModel
import com.sylavel.api.content.model.NewsStory

/**
 * Helper to build a LongFormOrRealEstateArticleUIModel item from a NewsStory.
 */
suspend fun addStoryLinkItem(
    target: MutableList<LongFormOrRealEstateArticleUIModel>,
    story: NewsStory,
    viewModel: ArticleViewModel,
) {
    val newUrl = "${story.link}?news_dna_app_webview"
    val userIdToken = viewModel.subscriptionRepository.fetchUserIdToken()
    // A missing token becomes an empty string, so the item is still added.
    target.add(LongFormOrRealEstateArticleUIModel(newUrl, userIdToken ?: ""))
}
