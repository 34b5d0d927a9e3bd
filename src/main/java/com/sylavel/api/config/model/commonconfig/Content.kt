/*
 * Gson model of a type and value string pair; either stays null when its key is absent.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
