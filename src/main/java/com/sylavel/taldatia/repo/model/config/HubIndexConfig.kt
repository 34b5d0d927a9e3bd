/*
 * Settings for one hub index, found by slug, with an article limit and a display flag.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class HubIndexConfig(

    @SerializedName("slug")
    val slug: String,

    @SerializedName("article_limit")
    var article_limit: Int,

    @SerializedName("isEnabled")
    val isEnable: Boolean,

    @SerializedName("showNewBadge")
    val showNewBadge: Boolean

    )
