/*
 * Maps a JSON object's title, id and render_style keys onto three required strings.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class CollectionTemplate(
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("render_style") val renderStyle: String
)
