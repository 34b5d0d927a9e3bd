package com.sylavel.handset.utils

import analytics.payload.PersonalisationInfo
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.api.content.model.NewsStory
import tracking.ArticleFeed

/**
 * Page views of the Handset screens. A page is named from the screen's page-name prefix and the
 * parts the screen builds, joined with "|" (missing or empty parts are left out), and goes to the
 * app's AnalyticsTracker.
 */
object AnalyticsHelper {

    /** A page view: prefix|info|suffix, e.g. a match centre tab with its match info and tab name. */
    @JvmStatic
    fun trackPage(trackingContext: ArticleFeed?, pageNamePrefix: String, info: String?, suffix: String?) {
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName(pageNamePrefix, info, suffix), null, null, null)
    }

    /** The label of a page the user is kept from (a roadblock in its place), sent as an action. */
    @JvmStatic
    fun trackPageLabel(trackingContext: ArticleFeed?, pageNamePrefix: String, label: String?) {
        AnalyticsTracker.getInstance().trackAction(null, null, null, pageName(pageNamePrefix, label), null)
    }

    /** A scores page view, its page given whole ("scores|live_scores_bbl_round_3|score_card"). */
    @JvmStatic
    fun trackScoresPage(trackingContext: ArticleFeed?, pageNamePrefix: String, page: String?) {
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName(pageNamePrefix, page), null, null, null)
    }

    /** A bottom-navigation tab click, "bottom_nav|destination", with the masthead, source and (1-based) position. */
    @JvmStatic
    fun trackBottomNavClick(trackingContext: ArticleFeed?, masthead: String, contentId: String, destination: String, index: Int) {
        AnalyticsTracker.getInstance().trackAction(null, masthead, null, pageName("bottom_nav", destination),
            mapOf("source" to contentId, "position" to index))
    }

    /** A page view, prefix|pageType|pageUrl, filed under section (and subSection) when given. */
    @JvmStatic
    fun trackPageView(trackingContext: ArticleFeed?, pageNamePrefix: String, pageType: String?, pageUrl: String?,
                      pageTitle: String?, subSection: String?, section: String?) {
        AnalyticsTracker.getInstance().trackPageView(null, null, null, pageName(pageNamePrefix, pageType, pageUrl),
            section?.let { AnalyticsSection(it, subSection) }, pageTitle)
    }

    /** A page view whose page name the screen built whole (it may be null), in the screen's section. */
    @JvmStatic
    fun trackPageView(trackingContext: ArticleFeed?, pageNamePrefix: String, section: String?, pageName: String?) {
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName,
            section?.let { app.analytics5.AnalyticsHelper.sectionFromSlug(it) }, null, null)
    }

    /** A story saved to (or taken off) the reading list: prefix|section|save or unsave, with the story. */
    @JvmStatic
    fun trackSaveAction(trackingContext: ArticleFeed?, pageNamePrefix: String, story: NewsStory?, section: String, isSave: Boolean) {
        val article = story?.let { app.analytics5.AnalyticsHelper.articleFromStory(it) }
        AnalyticsTracker.getInstance().trackAction(null, null, null,
            pageName(pageNamePrefix, section, if (isSave) "save" else "unsave"), null, article, null)
    }

    /** An event of a screen: pageName (prefix|section|event|...) as the action, in the section, with its plain-text title. */
    @JvmStatic
    fun trackEvent(trackingContext: ArticleFeed?, pageNamePrefix: String, section: String?, actionTitle: String?, pageName: String) {
        AnalyticsTracker.getInstance().trackAction(null, null, null, pageName,
            section?.let { app.analytics5.AnalyticsHelper.sectionFromSlug(it) }, null, mapOf("title" to actionTitle))
    }

    /** A premium story kept from a reader without access: prefix|section|paywall, a page view with the story. */
    @JvmStatic
    fun trackPaywalledStory(trackingContext: ArticleFeed?, story: NewsStory, pageNamePrefix: String) {
        val section = story.primarySection?.route
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName(pageNamePrefix, section, "paywall"),
            section?.let { app.analytics5.AnalyticsHelper.sectionFromSlug(it) },
            app.analytics5.AnalyticsHelper.articleFromStory(story), null)
    }

    /**
     * A story's page view: prefix|section|title, filed under [section] (the story's primary section
     * when null), with the story; a reload goes with the data as "reload".
     */
    @JvmStatic
    fun trackStory(trackingContext: ArticleFeed?, story: NewsStory, section: String?, pageNamePrefix: String, isReload: Boolean) {
        val sectionName = section ?: story.primarySection?.route
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName(pageNamePrefix, sectionName, story.title),
            sectionName?.let { app.analytics5.AnalyticsHelper.sectionFromSlug(it) },
            app.analytics5.AnalyticsHelper.articleFromStory(story), mapOf("reload" to isReload))
    }

    /**
     * A page view of [eventType] (the page-view event name): prefix|route|pageType, with its title,
     * source and video (when given) as data.
     */
    @JvmStatic
    fun trackPageView(trackingContext: ArticleFeed?, pageNamePrefix: String, eventType: String, pageType: String,
                      pageTitle: String?, source: String?, videoId: String?, route: String?) {
        val data = mapOf("eventType" to eventType, "title" to pageTitle, "source" to source, "videoId" to videoId)
            .filterValues { !it.isNullOrEmpty() }
        AnalyticsTracker.getInstance().trackPageView(null, null, null, pageName(pageNamePrefix, route, pageType), data)
    }

    /** A story's page view in its primary section: [trackStory] without a reload. */
    @JvmStatic
    fun trackStoryView(trackingContext: ArticleFeed?, story: NewsStory, pageNamePrefix: String) =
        trackStory(trackingContext, story, null, pageNamePrefix, false)

    /**
     * A loaded article's page view: prefix|section|title, filed under [section] (the story's primary
     * section when null), with the story and its type; a reload, video and the personalisation that
     * brought it go with the data.
     */
    @JvmStatic
    fun trackArticleView(trackingContext: ArticleFeed?, story: NewsStory, section: String?, pageNamePrefix: String,
                         isReload: Boolean, containsVideo: Boolean, personalisationInfo: PersonalisationInfo?) {
        val sectionName = section ?: story.primarySection?.route
        val data = mutableMapOf<String, Any>("reload" to isReload, "containsVideo" to containsVideo)
        personalisationInfo?.attributionToken?.let { data["attributionToken"] = it }
        personalisationInfo?.panelId?.let { data["panelId"] = it }
        AnalyticsTracker.getInstance().trackPage(null, null, null, pageName(pageNamePrefix, sectionName, story.title),
            sectionName?.let { app.analytics5.AnalyticsHelper.sectionFromSlug(it) },
            app.analytics5.AnalyticsHelper.articleFromStory(story), story.contentType?.name, data)
    }

    private fun pageName(vararg parts: String?): String =
        parts.filterNot { it.isNullOrEmpty() }.joinToString("|")
}
