/*
 * Gson placement entry, a route and a position, both mutable so callers can change them after
 * parsing.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class DisplayIn(
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("route")
    var route: String? = null
)
