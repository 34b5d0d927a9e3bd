package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field, including the nested content, may be null and must be checked.
 */
data class Data(

    @c_2("content")
    val content: Content? = null,

    @c_2("description")
    val description: String? = null,

    @c_2("image_url")
    val imageUrl: String? = null,

    @c_2("title")
    val title: String? = null
)
