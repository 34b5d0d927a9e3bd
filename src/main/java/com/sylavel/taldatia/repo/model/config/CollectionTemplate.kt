/*
 * Gson maps the JSON keys title, id and render_style onto a collection template.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class CollectionTemplate(
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("render_style") val renderStyle: String
)
