/*
 * Holds one screen entry, whose id is serialized as "id". Its modifier is a var, so it can be
 * reassigned after construction.
 */
package com.news.metroreel.repository

import com.google.gson.annotations.SerializedName

data class ScreenQueryParams(
    @SerializedName("id")
    val screenId: String,
    var modifier: Modifier
)
