package com.sylavel.android_analytics

import android.content.Context
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.android_analytics.model.AnalyticsSection

/**
 * The app's analytics tracker. create() makes the one instance at start, with the brand and site
 * names and the listener that receives what is tracked; the screens reach it through getInstance().
 * Page views (trackPage, trackPageView, trackScreen) go to the listener's onPageView, everything
 * else (events, actions) to its onEvent, each as an AnalyticsEvents with its section, article and
 * extra data. Until initialize() has run nothing is sent.
 */
class AnalyticsTracker private constructor(
    private val appContext: Context?,
    private val brandName: String?,
    private val siteName: String?,
    private val listener: AnalyticsListener?
) {

    private var initialized = false
    private var userAuthStatus: Map<String, String> = emptyMap()

    fun initialize() {
        initialized = true
    }

    /** The signed-in user's status, type and id, sent with every later page view and event. */
    fun updateUserAuthStatus(authStatus: String?, authType: String?, userId: String?) {
        userAuthStatus = listOf("authStatus" to authStatus, "authType" to authType, "userId" to userId)
            .mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    // Page views

    fun trackPage(context: Context?, brand: String?, site: String?, pageName: String?,
                  section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendPage(brand, site, pageName, section, article, data)
    }

    fun trackPage(context: Context?, brand: String?, site: String?, pageName: String?,
                  section: AnalyticsSection?, pageTitle: String?) {
        sendPage(brand, site, joinName(pageName, pageTitle), section, null, null)
    }

    fun trackPageView(context: Context?, brand: String?, site: String?, pageName: String?,
                      section: AnalyticsSection?, pageTitle: String?) {
        trackPage(context, brand, site, pageName, section, pageTitle)
    }

    fun trackPageView(context: Context?, brand: String?, site: String?, pageName: String?, data: Map<*, *>?) {
        sendPage(brand, site, pageName, null, null, data)
    }

    fun trackScreen(context: Context?, brand: String?, site: String?, pageName: String?,
                    section: AnalyticsSection?, pageTitle: String?) {
        trackPage(context, brand, site, pageName, section, pageTitle)
    }

    fun trackScreen(context: Context?, brand: String?, site: String?, pageName: String?, section: AnalyticsSection?) {
        sendPage(brand, site, pageName, section, null, null)
    }

    // Events and actions

    fun trackEvent(context: Context?, brand: String?, site: String?, eventName: String?,
                   section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendEvent(brand, site, eventName, section, article, data)
    }

    fun trackEvent(eventName: String?, section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendEvent(brandName, siteName, eventName, section, article, data)
    }

    fun trackEvent(context: Context?, brand: String?, site: String?, category: String?, action: String?, data: Map<*, *>?) {
        sendEvent(brand, site, joinName(category, action), null, null, data)
    }

    fun track(context: Context?, brand: String?, site: String?, eventName: String?,
              section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendEvent(brand, site, eventName, section, article, data)
    }

    fun track(context: Context?, brand: String?, site: String?, eventName: String?, data: Map<*, *>?) {
        sendEvent(brand, site, eventName, null, null, data)
    }

    fun trackAction(context: Context?, brand: String?, site: String?, actionName: String?, data: Map<*, *>?) {
        sendEvent(brand, site, actionName, null, null, data)
    }

    fun trackAction(context: Context?, brand: String?, site: String?, actionName: String?,
                    section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendEvent(brand, site, actionName, section, article, data)
    }

    fun trackOpenedNavigationItem(context: Context?, brand: String?, site: String?, eventName: String?,
                                  section: AnalyticsSection?, article: AnalyticsArticle?, data: Map<*, *>?) {
        sendEvent(brand, site, eventName, section, article, data)
    }

    private fun sendPage(brand: String?, site: String?, name: String?, section: AnalyticsSection?,
                         article: AnalyticsArticle?, data: Map<*, *>?) {
        val event = toEvent(name, section, article, data) ?: return
        listener?.onPageView(brand ?: brandName, site ?: siteName, event)
    }

    private fun sendEvent(brand: String?, site: String?, name: String?, section: AnalyticsSection?,
                          article: AnalyticsArticle?, data: Map<*, *>?) {
        val event = toEvent(name, section, article, data) ?: return
        listener?.onEvent(brand ?: brandName, site ?: siteName, event)
    }

    /** Null (nothing to send) before initialize() or without a name; null keys and values are dropped. */
    private fun toEvent(name: String?, section: AnalyticsSection?, article: AnalyticsArticle?,
                        data: Map<*, *>?): AnalyticsEvents? {
        if (!initialized || name.isNullOrEmpty()) return null
        val extra = data?.entries
            ?.filter { it.key != null && it.value != null }
            ?.associateTo(HashMap<String, Any>()) { it.key.toString() to it.value!! }
        val withUser = if (userAuthStatus.isEmpty()) extra else (extra ?: HashMap()).apply { putAll(userAuthStatus) }
        return AnalyticsEvents(name, section, article, withUser)
    }

    private fun joinName(first: String?, second: String?): String? =
        if (second.isNullOrEmpty()) first else "$first|$second"

    companion object {

        private var sInstance: AnalyticsTracker? = null

        /** Makes the app's tracker; later calls replace it. */
        @JvmStatic
        fun create(context: Context, brand: String, site: String, listener: AnalyticsListener): AnalyticsTracker =
            AnalyticsTracker(context.applicationContext ?: context, brand, site, listener).also { sInstance = it }

        /** The tracker create() made; before that, one that sends nothing. */
        @JvmStatic
        fun getInstance(): AnalyticsTracker =
            sInstance ?: AnalyticsTracker(null, null, null, null).also { sInstance = it }

        /** The tracker create() made for the app's brand and site (the names are the app's own). */
        @JvmStatic
        fun getInstance(brand: String?, site: String?): AnalyticsTracker = getInstance()

        /** The same tracker as getInstance(), in the forms Kotlin callers use. */
        @get:JvmName("currentInstance")
        val instance: AnalyticsTracker
            get() = getInstance()

        fun instance(): AnalyticsTracker = getInstance()
    }
}
