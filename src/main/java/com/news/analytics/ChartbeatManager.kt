/*
 * Sends Chartbeat page views only when the remote-config flag captured by initialize is true. Both
 * track methods funnel into sendAnalytics, which sets sections and authors before recording the
 * view.
 */
package com.news.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.chartbeat.androidsdk.Tracker

import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object ChartbeatManager {

    private var isRemoteConfigEnabled = false
    private lateinit var appContext: Application

    fun initialize(appContext: Application, isRemoteConfigEnabled: Boolean, siteId: String) {
        this.appContext = appContext
        this.isRemoteConfigEnabled = isRemoteConfigEnabled

        if (isRemoteConfigEnabled) {
            Tracker.setupTracker("CHARTBEAT_ACCOUNT_ID", siteId, appContext)
            Tracker.DEBUG_MODE = false
        } else {
            Timber.w("Chartbeat disabled remotely")
        }
    }

    fun trackNativePage(shareUrl: String?, title: String?, authors: String? = null, sections: String? = null) {
        // The flag can only become true inside initialize, after appContext is assigned, so the
        // lateinit field is never read before it is set; calls made before initialize do nothing.
        if (isRemoteConfigEnabled) {
            sendAnalytics(appContext, shareUrl, title, sections, authors)
        }
    }

    fun trackWebViewPage(categoryUrl: String, relativeCategoryUrl: String) {
        if (isRemoteConfigEnabled) {
            // The relative URL is passed as the view title, and sections and authors take their
            // null defaults.
            sendAnalytics(appContext, categoryUrl, relativeCategoryUrl)
        }
    }

    private fun sendAnalytics(viewContext: Context, viewId: String?, title: String?, sections: String? = null, authors: String? = null) {
        Tracker.setSections(sections)
        Tracker.setAuthors(authors)
        Tracker.trackView(viewContext, viewId, title)
    }

}
