/*
 * Turns article-screen actions into analytics payloads and sends them through the injected
 * ArticleFeed, which every event method here shares as its output. The actions covered are gifting
 * limits, feature saves, social shares, AI summary toggles, custom taps, facet follows,
 * recommendation views and article loads. Most methods build a page name and a content-type
 * attribute string from the same NewsStory flags (content type, video, embed, comments), then fill
 * the story fields on AnalyticsEventData. Article loads also go to Vidora for signed-in users and
 * to the Nielsen helper, and user interactions go to Chartbeat.
 */
package com.sylavel.handset.utils

import android.app.Application
import analytics.enums.AccessLevel
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import analytics.payload.PersonalisationInfo
import app.analytics.event.ArticleAISummaryExpandCollapseEvent
import app.analytics.event.NewsArticleShareActionEvent
import app.analytics.event.NewsGiftingActionEvent
import app.analytics.event.NewsSaveMyNewsPreferenceEvent
import app.analytics5.AnalyticsHelper as AnalyticsUtils
import app.analytics5.buildPageName
import app.analytics5.buildStoryTag
import app.analytics5.populateStoryFields
import app.content2.getStoredAuthors
import app.newsmap.toArticleModel
import articleanalytics.ArticleAnalyticsListener
import tracking.ArticleFeed
import com.sylavel.android_analytics.ChartbeatTracker
import com.sylavel.android_analytics.VidoraClient
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import recommendation.RecommendationViewEvent
import app.auth.AuthenticationApiHelper
import tracking.ExperimentTrackingInfo
import java.util.Locale

/**
 * Implements ArticleAnalyticsListener; applicationContext supplies string resources and stored
 * authors, authApiHelper supplies the gifting flag and user profile, and nielsenHelper receives
 * load metadata.
 */
class ArticleAnalyticsTracker(
    private val applicationContext: Application,
    private val authApiHelper: AuthenticationApiHelper,
    private var trackingContextV2: ArticleFeed,
    private val nielsenHelper: NielsenManager
) : ArticleAnalyticsListener {

    /**
     * Builds the event through buildEventData with the fixed type "articlegiftinglimit"; section
     * is null when the story has no primary section, and populateStoryFields then adds the story's
     * own fields.
     */
    override fun trackGiftingLimit(newsStory: NewsStory) {
        trackingContextV2.track(
            NewsGiftingActionEvent(
                AnalyticsEventData.buildEventData(
                    /* eventType = */ "articlegiftinglimit",
                    /* pageName = */ newsStory.buildPageName(applicationContext),
                    /* section = */ newsStory.primarySection?.route,
                    /* multiplePageNameSuffix = */ newsStory.buildStoryTag(),
                    ).populateStoryFields(newsStory)
            )

        )
    }

    /**
     * Forwards unchanged to AnalyticsHelper.trackPageView with a mobile page view type and the
     * fixed "index" attribute; the caller's title, source, ooyalaId and route pass through
     * untouched.
     */
    override fun trackIndexPageView(route: String, title: String, ooyalaId: String, source: String) {
        AnalyticsHelper.trackPageView(
            trackingContextV2,
            applicationContext.getString(R.string.analytics_page_name_prefix),
            AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
            "index",
            title,
            source,
            ooyalaId,
            route
        )
    }

    /**
     * The save flag picks the event name and decides whether keywords are sent; the payload's
     * section is the route argument, while the page name uses the story's primary section route.
     */
    override fun trackFeatureSave(newsStory: NewsStory, route: String, featureWasSaved: Boolean) {
        val eventName = if (featureWasSaved) "featuresave" else "featureremove"
        val c = applicationContext
        val prefix = c.getString(R.string.analytics_page_name_prefix)
        val section = newsStory.primarySection?.route
        val storyType: String = newsStory.contentType.name
        val hasVideo: Boolean = newsStory.containsVideo()
        val canCommentVal = newsStory.isCommentsAllowed()
        // True only when the body holds a Custom item whose model matches "nca-et-embed" in any
        // case; a null body gives false.
        val hasContentType = newsStory.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null
        val title = newsStory.title.lowercase(Locale.ROOT)
        val pageName = AnalyticsPayloadFactory.buildArticlePageName(prefix, section, storyType, hasVideo, hasContentType, canCommentVal, title)
        // Recomputes the same four flags used for pageName, so the attributes and the page name
        // describe the story identically.
        val S01 = AnalyticsPayloadFactory.resolveContentType(newsStory.contentType.name, newsStory.containsVideo(), newsStory.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null, newsStory.isCommentsAllowed())
        // accessLevel is FREE only when paidStatus is named "NON_PREMIUM" in any case; every other
        // status maps to RESTRICTED.
        trackingContextV2.track(
            NewsArticleShareActionEvent(
                AnalyticsEventData(
                    eventName = eventName,
                    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    attributes = S01,
                    pageName = pageName,
                    webPageName = pageName,
                    pageViewType = PageViewType.ARTICLE_PAGE_VIEW.value,
                    section = route,
                    contentType = ContentTypeResolver.resolveContentType(),
                    articleId = newsStory.id,
                    articleName = newsStory.title.lowercase(Locale.ROOT),
                    byLine = newsStory.byline,
                    publishedDate = newsStory.dateLive?.lowercase(Locale.ROOT),
                    accessLevel = if (newsStory.paidStatus.name.equals("NON_PREMIUM", ignoreCase = true)) AccessLevel.FREE else AccessLevel.RESTRICTED,
                    source = newsStory.originalSource,
                    keywords = if (featureWasSaved) {
                        // Example: a save of a story with source "wire" and title "Big News" sends
                        // keywords "wire|big news"; a removal sends null keywords.
                        newsStory.originalSource + "|" + newsStory.title.lowercase(
                            Locale.ROOT)
                    } else null
                )
            )
        )
    }

    /**
     * Builds the same article payload as trackFeatureSave, but with the fixed name "socialshare",
     * a fixed shareNetwork value and no keywords.
     */
    override fun trackSocialShare(newsStory: NewsStory, route: String) {
        val eventName = "socialshare"
        val c = applicationContext
        val prefix = c.getString(R.string.analytics_page_name_prefix)
        val section = newsStory.primarySection?.route
        val storyType: String = newsStory.contentType.name
        val hasVideo: Boolean = newsStory.containsVideo()
        val canCommentVal = newsStory.isCommentsAllowed()
        val hasContentType = newsStory.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null
        val title = newsStory.title.lowercase(Locale.ROOT)
        val pageName = AnalyticsPayloadFactory.buildArticlePageName(prefix, section, storyType, hasVideo, hasContentType, canCommentVal, title)
        val S01 = AnalyticsPayloadFactory.resolveContentType(newsStory.contentType.name, newsStory.containsVideo(), newsStory.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null, newsStory.isCommentsAllowed())
        trackingContextV2.track(
            NewsArticleShareActionEvent(
                AnalyticsEventData(
                    eventName = eventName,
                    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    attributes = S01,
                    pageName = pageName,
                    webPageName = pageName,
                    pageViewType = PageViewType.ARTICLE_PAGE_VIEW.value,
                    section = route,
                    contentType = ContentTypeResolver.resolveContentType(),
                    articleId = newsStory.id,
                    articleName = newsStory.title.lowercase(Locale.ROOT),
                    byLine = newsStory.byline,
                    publishedDate = newsStory.dateLive?.lowercase(Locale.ROOT),
                    accessLevel = if (newsStory.paidStatus.name.equals("NON_PREMIUM", ignoreCase = true)) AccessLevel.FREE else AccessLevel.RESTRICTED,
                    source = newsStory.originalSource,
                    shareNetwork = "socialmediaplatform"
                )
            )
        )
    }

    /**
     * Carries no story data; the call goes straight to ChartbeatTracker.
     */
    override fun trackUserInteraction() {
        ChartbeatTracker.trackUserInteraction()
    }

    /**
     * Delegates the whole payload to AnalyticsHelper.trackStoryView, adding only the page-name
     * prefix resource.
     */
    override fun trackArticleView(newsStory: NewsStory) {
        AnalyticsHelper.trackStoryView(
            trackingContextV2,
            newsStory,
            applicationContext.getString(R.string.analytics_page_name_prefix)
        )
    }

    /**
     * Unlike the share events, this passes hasSummary into both the page name and the content-type
     * attributes, so they reflect whether the story has a key summary.
     */
    override fun trackAiSummaryToggle(isExpand: Boolean, news: NewsStory) {
        val c = applicationContext
        val prefix = c.getString(R.string.analytics_page_name_prefix)
        val section = news.primarySection?.route
        val storyType: String = news.contentType.name
        val hasVideo: Boolean = news.containsVideo()
        val canCommentVal = news.isCommentsAllowed()
        val hasContentType = news.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null
        val title = news.title.lowercase(Locale.ROOT)
        // hasSummary is false for both a null and an empty keySummary.
        val hasSummary = !news.keySummary.isNullOrEmpty()
        val pageName = AnalyticsPayloadFactory.buildArticlePageName(prefix, section, storyType, hasVideo, hasContentType, canCommentVal, title, hasSummary)
        val S01 = AnalyticsPayloadFactory.resolveContentType(news.contentType.name, news.containsVideo(), news.body?.firstOrNull { item -> item is com.sylavel.api.content.model.Custom && item.model.equals("nca-et-embed", ignoreCase = true) } != null, news.isCommentsAllowed(), hasAiSummary = !news.keySummary.isNullOrEmpty())
        val state = if (isExpand) "expand" else "collapse"
        // Expanding is coded "2" and collapsing "1"; the text state travels alongside it in the
        // suffix.
        val actionValue = if (isExpand) "2" else "1"
        val pageName1 = c.getString(R.string.analytics_page_name_prefix)
        // A story with no primary section yields "", and the route segment at index 0 is taken
        // from that empty string.
        val sectionValue = news.primarySection?.route ?: ""
        val segmentOne = AnalyticsPayloadFactory.getRouteSegment(sectionValue, 0)
        // Example: prefix "p", segment "sport", an expand and title "Match Report" give
        // "p|sport|aisummary|2|expand|aisummary+story|Match Report"; the title keeps its case
        // here, while articleName below is lowercased.
        val distinctSections = pageName1 + "|" + segmentOne + "|aisummary|" + actionValue + "|" + state + "|aisummary+story|" + news.title
        // copy keeps whatever buildCustomEventData set for the remaining fields, and overrides the
        // event type to a mobile custom event and fills in the story fields.
        trackingContextV2.track(
            ArticleAISummaryExpandCollapseEvent(
                AnalyticsEventData.buildCustomEventData(
                    pageName = pageName,
                    multiplePageNameSuffix = distinctSections,
                    multipleSection = news.primarySection?.route,
                    s01 = S01
                ).copy(
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    pageName = pageName,
                    contentType = ContentTypeResolver.resolveContentType(),
                    articleId = news.id,
                    articleName = news.title.lowercase(Locale.ROOT),
                    byLine = news.byline,
                    publishedDate = news.dateLive?.lowercase(Locale.ROOT),
                    accessLevel = if (news.paidStatus.name.equals("NON_PREMIUM", ignoreCase = true)) AccessLevel.FREE else AccessLevel.RESTRICTED,
                    source = news.originalSource
                )
            )
        )
    }

    /**
     * The suffix joins the slug's section, the title and the event name, e.g. "news|fire
     * update|tap"; the title is lowercased with the default locale, unlike the Locale.ROOT used
     * elsewhere, and a null title becomes "".
     */
    override fun trackCustomEvent(newsStory: NewsStory, route: String, eventName: String) {
        val distinctSection = AnalyticsUtils.sectionFromSlug(route).mSection
        val articleTitle = newsStory.title?.lowercase(Locale.getDefault()) ?: ""
        val distinctEventName = "$distinctSection|$articleTitle|$eventName"
        trackingContextV2.track(
            NewsGiftingActionEvent(
                AnalyticsEventData.buildCustomEventData(
                    pageName = newsStory.buildPageName(applicationContext),
                    multiplePageNameSuffix = distinctEventName,
                    multipleSection = newsStory.primarySection?.route,
                    s01 = newsStory.buildStoryTag()
                ).populateStoryFields(newsStory)
            ))

    }

    override fun trackFacetFollow(
        newsStory: NewsStory,
        route: String,
        facetName: String,
        followedFacetNames: List<String>,
        isFollowed: Boolean
    ) {
        // Two events go out in order: first the follow or unfollow event carrying the single
        // facetName, then a "mynewssave" event carrying the whole followed list.
        val eventName = if (isFollowed)
            "prefcfollowedfacets"
        else
            "prefcunfollowedfacets"

        trackingContextV2.track(
            NewsSaveMyNewsPreferenceEvent(
                buildStoryEvent(newsStory, this, route, eventName).also {it.facetName = facetName }
            )
        )
        trackingContextV2.track(
            NewsSaveMyNewsPreferenceEvent(
                buildStoryEvent(newsStory, this, route, "mynewssave").also {
                    // myNewsItem is the list size followed by the lowercased names, e.g.
                    // ["Sport","AFL"] gives "2|sport|afl" and an empty list gives "0|".
                    it.myNewsItem = "${followedFacetNames.size}" + "|" + followedFacetNames.joinToString(separator = "|").lowercase(Locale.ROOT) }
            )
        )
    }

    override fun trackRecommendationView(
        list: List<*>?,
        feature: String?,
        id: String?,
        tracking: ExperimentTrackingInfo?
    ) {
        val c = applicationContext
        val prefix = c.getString(R.string.analytics_page_name_prefix)
        // A null feature becomes "" in the page key, so the key is still built from the prefix and
        // "index".
        val pageKey = AnalyticsPayloadFactory.buildPageKey(prefix, feature.orEmpty(), "index")
        // section strips "app-route/" and lowercases the id, and stays null for a null id;
        // personalisationInfo is set only when tracking is non-null, using only the String entries
        // of the list, or null when the list is null.
        val payload = AnalyticsEventData(
            eventType = "recommendationView",
            attributes = "index",
            pageName = pageKey,
            webPageName = pageKey,
            section = id?.replace("app-route/", "")?.lowercase(Locale.ROOT),
            personalisationInfo = if (tracking != null) tracking.toArticleModel(list?.filterIsInstance<String>()) else null
        )
        // Recommendation views use trackRecommendation rather than track, wrapped in
        // RecommendationViewEvent.
        trackingContextV2.trackRecommendation(RecommendationViewEvent(payload))
    }

    /**
     * Runs in a fixed sequence: feature params with the gifting flag, an author-section lookup,
     * the article view, then Vidora for signed-in users, then Nielsen metadata.
     */
    override fun trackArticleLoaded(
        newsStory: NewsStory,
        route: String,
        sectionTitle: String,
        isReload: Boolean,
        containsVideo: Boolean,
        withContext: Boolean,
        personalisationInfo: PersonalisationInfo?
    ) {
        val params = AnalyticsUtils.buildFeatureParams(newsStory, isReload)
        // Adds the gifting entry to the feature params as "enabled" only when the auth manager
        // reports gifting on.
        if (authApiHelper.authManager.isGiftingEnabled()) {
            params!![AnalyticsUtils.AnalyticsEvent.ARTICLE_GIFTING.value] = "enabled"
        }

        // section is non-null only when stored authors exist and findAuthorSection matches the
        // story id.
        val section = getStoredAuthors(applicationContext)?.let {
            AuthorUtils.findAuthorSection(
                it,
                newsStory.id
            )
        }

        // With a matching author section, its path is passed with hyphens turned to spaces, e.g.
        // "john-smith" becomes "john smith"; without one, null is passed; both branches pass false
        // and the same video and personalisation values.
        if (section != null) {
            AnalyticsHelper.trackArticleView(
                trackingContextV2,
                newsStory,
                section.path.replace('-', ' '),
                applicationContext.getString(R.string.analytics_page_name_prefix),
                false,
                containsVideo,
                personalisationInfo
            )
        } else {
            AnalyticsHelper.trackArticleView(
                trackingContextV2,
                newsStory,
                null,
                applicationContext.getString(R.string.analytics_page_name_prefix),
                false,
                containsVideo,
                personalisationInfo
            )
        }

        val auth = authApiHelper.authManager

        // The Vidora pageview is sent only when a profile with a non-null userId exists, so
        // signed-out users send nothing here.
        auth.profile?.userId?.let { profileId ->
            VidoraClient.trackPageview(
                userId = profileId,
                contentId = newsStory.id,
                isTablet = BaseApplication.isTablet(),
                vidoraApiKey = "YOUR_VIDORA_APP_ID"
            )
        }

        // Track Nielsen
        var articleId: String? = route
        // Fallback order for the Nielsen id is the route, then the story id when the route is
        // blank (empty or whitespace), then the primary section route when the story id is null.
        if (route.isBlank()) {
            articleId = newsStory.id
            if(articleId == null)
                articleId = newsStory.primarySection?.route
        }
        // Only the withContext branch uses the fallback id, with "" when all three sources are
        // null; the other branch sends the story id directly.
        if (withContext) {
            nielsenHelper.sendLoadMetadata(
                videoId = articleId.orEmpty(),
                appName = applicationContext.getString(R.string.app_name),
                sectionName = sectionTitle
            )
        } else {
            nielsenHelper.sendLoadMetadata(
                videoId = newsStory.id,
                appName = applicationContext.getString(R.string.app_name),
                sectionName = sectionTitle
            )
        }
    }

    companion object {
        /**
         * Lives in the companion and takes the tracker so it can read the private
         * applicationContext; the section is the caller's route. Callers mutate the returned data
         * through also, setting facetName or myNewsItem before it is wrapped.
         */
        private fun buildStoryEvent(
            story: NewsStory,
            tracker: ArticleAnalyticsTracker,
            route: String,
            eventName: String
        ) = AnalyticsEventData.buildEventData(
                eventType = eventName,
                pageName = story.buildPageName(tracker.applicationContext),
                section = route,
                multiplePageNameSuffix = story.buildStoryTag(),
            ).populateStoryFields(story)
    }
}
