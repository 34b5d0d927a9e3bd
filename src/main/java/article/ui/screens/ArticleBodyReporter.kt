/*
 * Mirrors the hero reporter for body videos: a non-null tracker gets the article slug plus the
 * video's title, description and source.
 */
package article.ui.screens

import app.analytics.AnalyticsTracker
import app.article.model.ArticleUiModel
import app.article.model.BodyVideo

private class ArticleBodyReporter(
    private val tracker: AnalyticsTracker?,
    private val article: ArticleUiModel,
) : (BodyVideo) -> Unit {

    override fun invoke(vid: BodyVideo) = reportBodyEvent(vid)

    fun reportBodyEvent(vid: BodyVideo) {
        if (tracker != null) {
            val slug = article.deepLinkSlug ?: article.story.primarySection.route ?: ""
            // Null video fields are sent as empty strings.
            tracker.track(slug, vid.title ?: "", vid.description ?: "", vid.originalSource ?: "")
        }
    }
}
