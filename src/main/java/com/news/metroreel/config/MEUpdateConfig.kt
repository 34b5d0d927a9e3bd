package com.news.metroreel.config

import com.google.gson.annotations.SerializedName

/**
 * The Gson-mapped "update" block of news_sdk: what the splash's update dialog shows and whether
 * it may be dismissed. versionCode is compared with the installed code in MEAppConfig.needUpdate.
 */
class MEUpdateConfig {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("version")
    var version: String? = null

    @SerializedName("version_code")
    var versionCode: Int = 0

    @SerializedName("force")
    var isForce: Boolean = false
}
