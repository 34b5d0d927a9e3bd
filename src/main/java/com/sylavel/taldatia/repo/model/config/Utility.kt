/*
 * Describes one utility entry with an enabled flag, image, section type, title, slug, URL and
 * description, each read from the JSON key named beside it.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class Utility(
    @SerializedName("is_enabled")  val isEnabled:Boolean,
    @SerializedName("image")  val image:String,
    @SerializedName("section_type")  val sectionType:String,
    @SerializedName("title")   val title:String,
    @SerializedName("slug")    val slug:String,
    @SerializedName("url")     val url:String,
    @SerializedName("description")   val description:String,
)
