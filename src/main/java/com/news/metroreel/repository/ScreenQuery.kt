/*
 * Gson request model whose per-screen parameters are serialized under the JSON key "screens".
 * Filter is a pair of a nullable property and a nullable value.
 */
package com.news.metroreel.repository

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

data class ScreenQuery(
    @SerializedName("screens")
    val screenQueryParams: List<ScreenQueryParams>
) {
    class Filter(val property: String?, val value: String?) : Serializable, Verifiable
}
