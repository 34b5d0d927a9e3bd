package com.news.metroreel.config

import com.google.gson.annotations.SerializedName

class MENewsSdkConfig {

    @SerializedName("useSollaRio")
    var useSollaRio = false
        /**
         * Only Gson writes this. It stays false when "useSollaRio" is absent.
         */
        private set

    @SerializedName("appVersion")
    var appVersion: String? = null

    @SerializedName("appBundleId")
    var appBundleId: String? = null

    @SerializedName("update")
    var update: MEUpdateConfig? = null
}
