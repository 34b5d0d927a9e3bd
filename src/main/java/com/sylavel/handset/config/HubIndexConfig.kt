/*
 * Gson model for a hub index entry; JSON key isEnabled fills isEnable, and article_limit stays
 * mutable.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class HubIndexConfig(
    @SerializedName("slug") val slug: String,
    @SerializedName("article_limit") var article_limit: Int,
    @SerializedName("isEnabled") val isEnable: Boolean,
    @SerializedName("showNewBadge") val showNewBadge: Boolean
)
