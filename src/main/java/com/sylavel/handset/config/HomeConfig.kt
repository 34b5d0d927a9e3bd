/*
 * Gson model holding common and tablet settings; tablet's JSON key is its field name.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class HomeConfig(
    @SerializedName("common")
    val commonConfig: CommonConfig?,
    val tablet: Config?
)
