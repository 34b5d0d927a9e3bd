/*
 * Sends a hero video's title, description and source to the tracker under the article's slug; a
 * null tracker makes it a no-op.
 */
package article.ui.screens

import app.analytics.AnalyticsTracker
import app.article.model.ArticleUiModel
import app.article.model2.ArticleHeroVideo

private class ArticleAnalyticsReporter(
    private val tracker: AnalyticsTracker?,
    private val article: ArticleUiModel,
) : (ArticleHeroVideo) -> Unit {

    override fun invoke(vid: ArticleHeroVideo) = reportEvent(vid)

    fun reportEvent(vid: ArticleHeroVideo) {
        if (tracker != null) {
            // Falls back from the deep-link slug to the section route, then to an empty string.
            val slug = article.deepLinkSlug ?: article.story.primarySection.route ?: ""
            tracker.track(slug, vid.videoTitle ?: "", vid.videoDescription ?: "", vid.originalSource ?: "")
        }
    }
}
