/*
 * Gson model of a button: a nullable title and intent string.
 */
package com.sylavel.api.content.model.livecoverage.whatsnew

import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("title")
    val title: String?,
    @SerializedName("intent")
    val intent: String?
)
