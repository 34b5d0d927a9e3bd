package com.sylavel.handset.utils

import analytics.SectionTracker
import android.app.Application
import com.sylavel.heraldsun.R

class NielsenAnalyticsTracker(
    private val applicationContext: Application,
    private val nielsenHelper: NielsenManager
) : SectionTracker {

    /**
     * Sends the route and section title, with the app name as the second argument.
     */
    override fun trackSection(route: String, sectionTitle: String) {
        nielsenHelper.sendLoadMetadata(
            route,
            applicationContext.getString(R.string.app_name),
            sectionTitle
        )
    }

    /** A tab's page view: the tab's route, with the page's URL part as its title. */
    fun trackPage(tabRoute: String, pageUrlFragment: String) {
        nielsenHelper.sendLoadMetadata(
            tabRoute,
            applicationContext.getString(R.string.app_name),
            pageUrlFragment
        )
    }
}
