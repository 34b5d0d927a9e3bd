package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are var. Mutating one changes equals and hashCode, so don't mutate instances held in sets
 * or maps.
 */
data class DisplayIn(
    @c_2("position")
    var position: Int? = null,
    @c_2("route")
    var route: String? = null
)
