/*
 * Describes a followed facet read through Gson annotations. It strips a leading slash from the
 * facet id, turns a missing order into zero, and parses layout flags into a map. Equality uses
 * only the stripped facet id.
 */
package com.news.c3po

import com.google.gson.annotations.SerializedName

class Facet(
    val device: String,
    _facetId: String,
    val followedDate: String,
    val followedFacetUrl: String,
    val followedFromDomain: String,
    val id: String,
    val layoutId: String?,
    val name: String,
    @SerializedName("order")
    private val _order: Int?,
    val type: String
) {

    /**
     * Returns null for a null, "null" or empty layoutId. Otherwise it keeps only pieces that split
     * into exactly two parts and maps the first part to the second, read by toBoolean.
     */
    fun splitLayoutId(): Map<String, Boolean>? = if (layoutId != "null" && layoutId != "") {
        layoutId?.split(*charArrayOf())
            ?.map { it.split(*charArrayOf()) }
            ?.filter { it.size == 2 }
            ?.associate { it[0] to it[1].toBoolean() }
    } else null

    @SerializedName("facetId")
    private val rawFacetId: String = _facetId

    /**
     * Strips one leading slash, so "/sport" reads as "sport".
     */
    val facetId: String
        get() = if (rawFacetId.startsWith('/')) rawFacetId.removePrefix("/") else rawFacetId

    val order: Int
        get() = _order ?: 0


    /**
     * Facets match on the stripped id, so "/a" equals "a"; hashCode hashes the same id to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = if (other is Facet) facetId == other.facetId else super.equals(other)

    override fun hashCode(): Int {
        return facetId.hashCode()
    }

    companion object {
        const val GRAPHQL_STRUCT = """{
id
facetId
device
followedDate
followedFacetUrl
followedFromDomain
layoutId
name
order
type
}
"""

        const val KEY_COMPACT = "compact"
    }
}
