/*
 * Declares the article screens' analytics callbacks, one method per action, with no return values,
 * so callers only report and never wait on tracking. Most calls carry the NewsStory concerned, and
 * several add the route of the screen where the action happened.
 */
package articleanalytics

import analytics.payload.PersonalisationInfo
import com.sylavel.api.content.model.NewsStory
import tracking.ExperimentTrackingInfo

/**
 * What the article screens report to analytics; ArticleAnalyticsTracker sends each call on as events.
 */
interface ArticleAnalyticsListener {
    fun trackGiftingLimit(newsStory: NewsStory)
    fun trackIndexPageView(route: String, title: String, ooyalaId: String, source: String)
    fun trackFeatureSave(newsStory: NewsStory, route: String, featureWasSaved: Boolean)
    fun trackSocialShare(newsStory: NewsStory, route: String)
    fun trackUserInteraction()
    fun trackArticleView(newsStory: NewsStory)
    fun trackAiSummaryToggle(isExpand: Boolean, news: NewsStory)
    fun trackCustomEvent(newsStory: NewsStory, route: String, eventName: String)
    /**
     * Passes the facet acted on, the isFollowed flag for it, and the whole list of followed facet
     * names alongside.
     */
    fun trackFacetFollow(
        newsStory: NewsStory,
        route: String,
        facetName: String,
        followedFacetNames: List<String>,
        isFollowed: Boolean
    )
    fun trackRecommendationView(list: List<*>?, feature: String?, id: String?, tracking: ExperimentTrackingInfo?)
    fun trackArticleLoaded(
        newsStory: NewsStory,
        route: String,
        sectionTitle: String,
        isReload: Boolean,
        containsVideo: Boolean,
        withContext: Boolean,
        personalisationInfo: PersonalisationInfo?
    )
}
