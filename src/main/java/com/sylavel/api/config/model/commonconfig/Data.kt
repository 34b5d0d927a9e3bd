/*
 * Gson model for one item inside a topic block, holding a title, description, image URL and a
 * nested Content.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("content")
    val content: Content? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null
)
