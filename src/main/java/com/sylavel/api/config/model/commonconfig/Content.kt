package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so callers must handle a missing type or value.
 */
data class Content(
    @c_2("type")
    val type: String? = null,
    @c_2("value")
    val value: String? = null
)
