/*
 * A Gson-mapped settings block whose terms text MEAppConfig exposes.
 */
package com.news.metroreel.config

import com.google.gson.annotations.SerializedName

class MESettingsConfig {

    @SerializedName("terms_conditions")
    var termsConditions: String? = null
}
