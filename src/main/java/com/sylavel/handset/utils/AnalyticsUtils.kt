package com.sylavel.handset.utils

import analytics.AnalyticsPage

object AnalyticsUtils {

    /** Puts the page's name under the prefix; a page not yet set up (null) is left as it is. */
    @JvmStatic
    fun setPageNamePrefix(page: AnalyticsPage?, prefix: String) {
        page?.pageNamePrefix = prefix
    }
}
