/*
 * Sends page views and user interactions to the Chartbeat Tracker, but only after start has been
 * called with tracking enabled.
 */
package com.sylavel.android_analytics

import android.app.Application
import android.content.Context
import com.chartbeat.androidsdk.Tracker

object ChartbeatTracker {

    private lateinit var appContext: Application
    /**
     * Stays false until start receives isEnabled true, so tracking calls made before start are
     * skipped and never read the uninitialized appContext.
     */
    private var enabled = false

    @JvmStatic
    fun start(appContext: Application, isEnabled: Boolean, siteId:String) {
        this.appContext = appContext
        enabled = isEnabled
        if (isEnabled) {
            Tracker.setupTracker("YOUR_CHARTBEAT_ACCOUNT_ID", siteId, appContext)
            Tracker.DEBUG_MODE = false
        }
        else {
            timber.log.Timber.i("Chartbeat disabled remotely")
        }
    }

    /**
     * Sections and authors are set on the shared Tracker after the view is tracked.
     */
    private fun trackView(context: Context, path: String?, title:String?, authorNames:String?, sections: String?) {
        Tracker.trackView(context, path, title)
        Tracker.setSections(sections)
        Tracker.setAuthors(authorNames)
    }

    @JvmStatic
    fun trackPageView(path: String?, title:String?, authorNames:String?, sections:String?) {
        if (enabled) {
            trackView(appContext, path, title, authorNames, sections)
        }
    }

    @JvmStatic
    fun trackUserInteraction() {
        if (enabled)Tracker.userInteracted()
    }
}
