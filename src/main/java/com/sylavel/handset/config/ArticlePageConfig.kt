/*
 * Holds link strings from the JSON key links_to_avoid; the list defaults to empty.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ArticlePageConfig(
    @SerializedName("links_to_avoid") val linksToAvoid: ArrayList<String> = arrayListOf()
)
