package com.sylavel.handset.utils

import android.content.Context
import com.news.analytics.NielsenManager as NielsenSdkManager

/**
 * The Handset app's Nielsen measurement: hands each call on to the shared Nielsen manager, which
 * owns the SDK instance.
 */
class NielsenManager(context: Context) {

    private val manager = NielsenSdkManager.getInstance(context.applicationContext)
    private var initialized = false

    fun initSdk(appId: String, appName: String, appVersion: String?) {
        manager.appInitializeAppSdk(appId, appName, appVersion)
        initialized = true
    }

    fun initialize(appId: String, appName: String, appVersion: String?) = initSdk(appId, appName, appVersion)

    fun isInitialized(): Boolean = initialized

    /**
     * The asset id is the video, article or route being viewed; the shared manager adds the app
     * name from the resources.
     */
    fun sendLoadMetadata(videoId: String, appName: String, sectionName: String?) {
        manager.loadMetadataJson(videoId)
    }

    fun trackArticle(articleId: String, appName: String, sectionName: String?) =
        sendLoadMetadata(articleId, appName, sectionName)

    /** The opt-out page's answer ("nielsenappsdk://1" or "nielsenappsdk://0", as WebViewFragment reads it) for the SDK. */
    fun trackEvent(url: String) {
        manager.userOptOut(url)
    }
}
