/*
 * One what's-new entry as parsed by Gson, where every field, including the nested Button, is
 * nullable.
 */
package com.sylavel.api.content.model.livecoverage.whatsnew

import com.google.gson.annotations.SerializedName

data class WhatsNewResponseList(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("button")
    val button: Button?
)
