/*
 * Builds Tealium payloads and sends them as events or views through a shared Tealium instance
 * keyed "INSTANCE". initializeTealium must run first, because it fills the lateinit fields and
 * system services that every later call reads and creates the instance. Each track call starts
 * from a fresh standard context of device, user, SIM and network data. It then adds section keys
 * derived from the route, the content type and the caller's keys, and builds a pipe-joined
 * pageName. String values are lowercased just before sending.
 */
package com.news.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.AuthStorage
import com.tealium.library.Tealium
import com.tealium.lifecycle.LifeCycle

import java.util.Locale

import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object TealiumManager {

    private lateinit var applicationContext: Context
    private lateinit var netSite: String
    private lateinit var brand: String
    private lateinit var site: String
    private lateinit var versionName: String
    private lateinit var versionCode: String
    private lateinit var telephonyManager: TelephonyManager
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * The instance is looked up on every use rather than cached, and this throws if
     * initializeTealium has not created it under the same key.
     */
    private val tealium: Tealium
        get() = Tealium.getInstance("INSTANCE") ?: throw Exception("Have you called initializeTealium func?")

    /**
     * Each access builds a new map, so one call's changes never reach another call.
     */
    private val pageViewContext: HashMap<String, Any>
        get() {
            val data = makeTealiumStandardContext()
            data["pageinfo.view"] = "custompageview"
            return data
        }

    /**
     * The operator name is used only when the SIM is ready, and it is lowercased where the context
     * is built.
     */
    private val simState: String
        get() = if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            telephonyManager.simOperatorName
        } else {
            "no sim"
        }

    private val isConnectedOrConnecting: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    private fun makeTealiumStandardContext(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val authAPI = AuthAPI.getInstance(applicationContext)
        data["pageinfo.company"] = "example publisher"
        data["net_site_domain"] = netSite
        data["pageinfo.brand"] = brand
        data["pageinfo.site"] = "$site android"
        data["id.device"] = AuthStorage(applicationContext).getUUID()
        data["id.pcsid"] = authAPI.getUserProfile()?.thinkId ?: ""
        data["id.consent"] = "0"
        data["app_version"] = "$brand $versionName ($versionCode)"
        data["os_name"] = "android"
        data["id.type"] = if (authAPI.isAuthenticated()) {
            if (authAPI.isSubscriber()) {
                "subscriber"
            } else {
                "registered"
            }
        } else {
            "anonymous"
        }
        data["id.status"] = if (authAPI.isAuthenticated()) {
            "logged in"
        } else {
            "not logged in"
        }
        data["sim.connection"] = simState.lowercase(Locale.getDefault())
        data["sim.connectionstatus"] = if (isConnectedOrConnecting) "online" else "offline"

        return data
    }


    /**
     * This lowercases string values in place through a cast to MutableMap. It works because the
     * public methods pass the HashMap from pageViewContext, with the caller's keys already copied
     * in.
     */
    private fun trackTealiumEvent(eventTitle: String, kv: Map<String, Any>) {
        (kv as MutableMap<String, Any>).entries.forEach { e -> (e.value as? String)?.let { e.setValue(it.lowercase()) } }

        tealium.trackEvent(eventTitle, kv)
    }

    private fun trackTealiumView(screenTitle: String, kv: Map<String, Any>) {
        (kv as MutableMap<String, Any>).entries.forEach { e -> (e.value as? String)?.let { e.setValue(it.lowercase()) } }
        tealium.trackView(screenTitle, kv)
    }

    fun initializeTealium(application: Application, netSite: String, brand: String, site: String, versionName: String, versionCode: String) {
        applicationContext = application
        this.netSite = netSite
        this.brand = brand
        this.site = site
        this.versionName = versionName
        this.versionCode = versionCode
        telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val config = Tealium.Config.create(application, "TEALIUM_ACCOUNT", "TEALIUM_PROFILE", "prod")

        // Lifecycle tracking is set up with the same config and key before the Tealium instance is
        // created.
        LifeCycle.setupInstance("INSTANCE", config, true)
        Tealium.createInstance("INSTANCE", config)
    }

    fun trackEvent(route: String?, event: String?, contentType: String? = null, kv: Map<String, Any>? = null, trackSection: Boolean? = true) {

        // The title starts at site and gains one segment per route part. For site "x" and route
        // "news/local" it becomes "x|news|local", with pageinfo.section=news and
        // pageinfo.section2=local when trackSection is true.
        var title = site
        val data = pageViewContext

        kv?.get("feature.name")?.let {
            data["feature.name"] = "$site/$it"
        }
        contentType?.let {
            data["pageinfo.contenttype"] = it
        }

        route?.split("/")?.forEachIndexed { index, value ->
            title += "|$value"
            if (trackSection == true)
                data["pageinfo.section${if (index == 0) "" else "${index + 1}"}"] = value
        }

        kv?.let {
            // Caller keys are added last, so they override standard or derived keys that have the
            // same name.
            data.putAll(it)
        }

        // An empty route part leaves a doubled pipe that this collapses, so route "/news" turns
        // "x||news" into "x|news".
        title = title.replace("||", "|")
        data["pageName"] = title

        // A null event still builds the payload but sends nothing.
        event?.let {
            trackTealiumEvent(it, data)
            Timber.d("Tealium Event - $event $kv")
        }
    }

    fun trackPageView(route: String?, contentType: String? = null, kv: Map<String, Any>? = null, trackSection: Boolean? = true) {

        var title = site
        val data = pageViewContext
        val articleSlug = kv?.get("article.name")

        // When article.name is present, only the first route part goes into the title and
        // "|story|<slug>" is appended. The parts "index" and "story" add no section key but still
        // use up their position, so route "news/story/abc" gives pageinfo.section=news and
        // pageinfo.section3=abc.
        route?.split("/")?.forEachIndexed { index, value ->
            if (articleSlug == null || index < 1)
                title += "|$value"
            if (value != "index" && value != "story" && trackSection == true)
                data["pageinfo.section${if (index == 0) "" else "${index + 1}"}"] = value
        }

        articleSlug?.let {
            title += "|story|$it"
        }

        contentType?.let {
            data["pageinfo.contenttype"] = it
        }

        kv?.let {
            data.putAll(it)
        }

        title = title.replace("||", "|")
        data["pageName"] = title

        trackTealiumView(title, data)
        Timber.d("Tealium View - $title")
    }
}
