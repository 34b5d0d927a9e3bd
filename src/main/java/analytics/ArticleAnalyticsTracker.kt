package analytics

import app.analytics5.AnalyticsHelper
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.content.model.NewsStory

/**
 * An article's actions and views sent through the app's analytics tracker: the story is the
 * tracked article, the route (or the story's primary section) the section.
 */
class ArticleAnalyticsTracker {

    fun trackEvent(content: NewsStory, route: String, action: String) {
        AnalyticsTracker.getInstance().trackEvent(
            action, AnalyticsHelper.sectionFromSlug(route), AnalyticsHelper.articleFromStory(content), null
        )
    }

    fun trackView(content: NewsStory) {
        AnalyticsTracker.getInstance().trackPage(
            null, null, null, content.title,
            AnalyticsHelper.sectionFromSlug(content.primarySection?.route ?: ""),
            AnalyticsHelper.articleFromStory(content), null
        )
    }
}
