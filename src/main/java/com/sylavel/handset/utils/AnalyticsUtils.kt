package com.sylavel.handset.utils

import analytics.AnalyticsPage
import com.sylavel.android_analytics.AnalyticsTracker
import tracking.ArticleFeed

object AnalyticsUtils {

    /** Puts the page's name under the prefix; a page not yet set up (null) is left as it is. */
    @JvmStatic
    fun setPageNamePrefix(page: AnalyticsPage?, prefix: String) {
        page?.pageNamePrefix = prefix
    }

    /**
     * A screen's page view, named "prefix|type|sub-type" (as the index screens name theirs), with
     * its page-view event names and any extra data.
     */
    @JvmStatic
    fun trackPageView(
        trackingContext: ArticleFeed,
        pageTypePrefix: String,
        pageType: String,
        pageSubType: String,
        pageViewEvent: String,
        customPageViewEvent: String,
        data: Map<*, *>?,
    ) {
        val extra = HashMap<Any?, Any?>()
        data?.let { extra.putAll(it) }
        extra["pageViewEvent"] = pageViewEvent
        extra["customPageViewEvent"] = customPageViewEvent
        AnalyticsTracker.getInstance()
            .trackPageView(null, null, null, "$pageTypePrefix|$pageType|$pageSubType", extra)
    }
}
