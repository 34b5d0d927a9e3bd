package com.sylavel.handset.utils

import com.sylavel.android_analytics.AnalyticsTracker
import tracking.ArticleFeed

/**
 * Page views of the Handset screens. A page is named from the screen's page-name prefix and the
 * parts the screen builds, joined with "|" (missing or empty parts are left out), and goes to the
 * app's AnalyticsTracker.
 */
object AnalyticsHelper {

    /** A page view, prefix|page, filed under the section when one is given. */
    @JvmStatic
    fun trackPageView(trackingContext: ArticleFeed?, pageNamePrefix: String, section: String?, page: String?) {
        AnalyticsTracker.getInstance().trackScreen(null, null, null, pageName(pageNamePrefix, page),
            section?.let { com.sylavel.android_analytics.model.AnalyticsSection(it, null) })
    }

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

    private fun pageName(vararg parts: String?): String =
        parts.filterNot { it.isNullOrEmpty() }.joinToString("|")
}
