/*
 * Gson turns these classes into the JSON body of the recommendations POST. Each property's key
 * comes from its @SerializedName, so renaming a Kotlin property leaves the wire format as it is.
 */
package com.au.norsavex.api.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a recommendation request: the page and reader it is made for (the same context the
 * response echoes), the placements to fill and the reader's recent events.
 */
data class RecommendationRequestPayload(
    @SerializedName("context")
    val context: Context,
    @SerializedName("placements")
    val placements: List<Placement>,
    @SerializedName("events")
    val events: List<Any> = emptyList(),
) {
    /**
     * Gson by default leaves out null properties, so a Context whose section is null is sent
     * without a section key.
     */
    data class Context(
        @SerializedName("device")
        val device: String,
        @SerializedName("env")
        val env: String,
        @SerializedName("nk")
        val nk: String?,
        @SerializedName("pcsid")
        val pcsid: String?,
        @SerializedName("pageType")
        val pageType: String?,
        @SerializedName("pageId")
        val pageId: String?,
        @SerializedName("publication")
        val publication: String,
        @SerializedName("site")
        val site: String,
        @SerializedName("section")
        val section: String?,
        @SerializedName("userStatus")
        val userStatus: String,
    )

    /**
     * servingConfigId is the only property of a placement that can never be null; every other one
     * may be null.
     */
    data class Placement(
        @SerializedName("name")
        val name: String?,
        @SerializedName("model")
        val model: String?,
        @SerializedName("servingConfigId")
        val servingConfigId: String,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("contentType")
        val contentType: String?,
        @SerializedName("collectionId")
        val collectionId: String?,
    )
}
