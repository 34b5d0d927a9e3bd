/*
 * Holds the consent flag, which Gson writes under the JSON key "opt_in".
 */
package com.news.metroreel.model.snowplow

import com.google.gson.annotations.SerializedName

data class Consent(
    @SerializedName("opt_in")
    val optIn: Boolean
)
