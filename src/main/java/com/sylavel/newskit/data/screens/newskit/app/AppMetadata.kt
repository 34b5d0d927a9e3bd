/*
 * Holds app metadata read by Gson, including the id of the home theater; the second constructor
 * copies all five fields from another instance.
 */
package com.sylavel.newskit.data.screens.newskit.app

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AppMetadata : Serializable {
    /**
     * JSON key "object" maps to obj, as object is a Kotlin keyword.
     */
    @SerializedName("object")
    var obj: String? = null
    var name: String? = null
    var defaultArticleTheater: String? = null
    var defaultCollectionTheater: String? = null
    var homeTheater: String? = null

    constructor()

    constructor(from: AppMetadata) {
        obj = from.obj
        name = from.name
        defaultArticleTheater = from.defaultArticleTheater
        defaultCollectionTheater = from.defaultCollectionTheater
        homeTheater = from.homeTheater
    }
}
