package com.news.analytics

import android.content.Context

import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class NielsenManager(private val context: Context?) {

    private var appId: String? = null
    private var appName: String? = null
    private var appVersion: String? = null
    private var appSdk: AppSdk? = null

    private var notifier: IAppNotifier = IAppNotifier { l, i, s -> Timber.d( "Nielsen: onAppSdkEvent l: $l, i: $i, s: $s") }
    private var lastAnalysisSlug: String = ""

    /**
     * Example: slug "home" and appName "News" give section "News - App" and segA "News - android
     * App".
     */
    private fun getStaticLoadMetadataJson(assetId: String, appName: String): JSONObject {
        return JSONObject().apply {
            try {
                put("type", "static")
                put("assetid", assetId)
                put("section", "$appName - App")
                put("segA", "$appName - android App")
            } catch (e: JSONException) {
                Timber.e( "Nielsen: JSON exception has occurred while creating the loadMetadata JSON : $e")
            }
        }
    }

    /**
     * Initializes the Nielsen SDK once; later calls do nothing.
     * @param id -      application id
     * @param name -    application name
     * @param version - application version
     */
    fun appInitializeAppSdk(id: String, name: String, version: String?) {
        // Fields are stored only after the config builds, so a failed build leaves them null and
        // later calls will not retry setup.
        if (appSdk != null)
            return

        val configJson =
            try {
                JSONObject()
                    .put("appid", id)
                    .put("appname", name)
                    .put("appversion", version)
                    .put("sfcode", "dcr")
                    .put("nol_devdebug", "DEBUG")
            } catch (e: Exception) {
                return
            }

        this.appId = id
        this.appName = name
        this.appVersion = version
        appSdk = AppSdk(context, configJson, notifier)
    }

    /**
     * This is a helper method to retrieve the Nielsen SDK status.
     * @return the Nielsen SDK optOutStatus, if the Nielsen SDK is not initialized then null is returned.
     */
    fun getOptOutStatus(): Boolean? {
        return appSdk?.optOutStatus
    }

    /**
     * This is a helper method to obtain the Nielsen SDK optOut URL.
     * @return the Nielsen SDK optOut URL string otherwise null is returned.
     */
    fun getOptOutURL(): String? {
        return appSdk?.userOptOutURLString()
    }

    /**
     * Builds static metadata for the given slug and calls loadMetadata.
     * A pending "foreground" slug is cleared instead of being reported.
     * @param slug - the asset id to report
     */
    fun loadMetadataJson(slug: String) {
        // A reported "foreground" slug suppresses only the next call; the reset lets the call
        // after it report normally.
        if (lastAnalysisSlug == "foreground") {
            lastAnalysisSlug = ""
            return
        }

        context?.getString(R.string.app_name)?.let { appName ->

            val appVersion = appVersion
            // Retries setup when fields were stored but no SDK exists, using the resource app
            // name.
            if (appSdk == null && appId != null && appVersion != null) {
                appInitializeAppSdk(appId!!, appName, appVersion)
            }

            appSdk?.let {
                Timber.d("Nielsen Log - $slug")
                // Recorded only when an SDK exists to report the slug.
                lastAnalysisSlug = slug
                it.loadMetadata(getStaticLoadMetadataJson(slug, appName))
            }
        }
    }

    /**
     * This is a helper method to pass the optOut URL to the Nielsen SDK, if it is initialized.
     */
    fun userOptOut(optOutURL: String?) {
        appSdk?.userOptOut(optOutURL)
    }

    companion object {
        private const val TAG = "Nielsen"

        @Volatile
        private var INSTANCE: NielsenManager? = null

        fun getInstance(context: Context?): NielsenManager {
            // Once an instance exists, the context passed here is ignored.
            INSTANCE?.let { return it }

            return synchronized(this) {
                INSTANCE = NielsenManager(context)
                INSTANCE!!
            }
        }
    }
}
