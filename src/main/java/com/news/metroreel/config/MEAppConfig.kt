/*
 * Holds the remote app configuration that Gson fills from JSON keys: ID5, Snowplow, Chartbeat,
 * Nielsen and per-environment What's New URLs, plus nested news SDK and settings blocks.
 * needUpdate and termsConditions read through the nested blocks and give false or null when a
 * block is absent.
 */
package com.news.metroreel.config

import com.google.gson.annotations.SerializedName

class MEAppConfig {

    @SerializedName("id5_url")
    var id5Url: String? = null

    @SerializedName("id5_partner_id")
    var id5PartnerId: String? = null

    @SerializedName("id5_event_trigger")
    var id5Config: Id5Config? = null

    @SerializedName("snowplow_test_url")
    var snowplowTestUrl: String? = null

    @SerializedName("snowplow_prod_url")
    var snowplowProdUrl: String? = null

    @SerializedName("chartbeat_enabled")
    var isChartbeatEnabled: Boolean = false

    @SerializedName("nielsen_enabled")
    var nielsenEnabled: Boolean? = false

    @SerializedName("whats_new_sit_url")
    var whatsNewSitURL: String? = null
        /**
         * Only Gson can fill this, through reflection.
         */
        private set

    @SerializedName("whats_new_uat_url")
    var whatsNewUatURL: String? = null
        private set

    @SerializedName("whats_new_prod_url")
    var whatsNewProdURL: String? = null
        private set

    @SerializedName("news_sdk")
    var newsSdk: MENewsSdkConfig? = null

    @SerializedName("settings")
    var settings: MESettingsConfig? = null

    fun needUpdate(appVersionCode: Int): Boolean {
        // True only when an update versionCode is present and above the installed code, e.g.
        // remote 42 with app 40 gives true; a missing update block gives false.
        return newsSdk?.update?.versionCode != null && appVersionCode < newsSdk?.update!!.versionCode
    }

    val termsConditions: String?
        get() = settings?.termsConditions
}
