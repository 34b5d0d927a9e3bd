/*
 * Describes one screen query, with a sort list, a modifier and resource names.
 * RequestParamsBuilderImpl serializes it with Gson into the POST body, and Gson writes screenId as
 * "id". The copy constructor makes deep copies of the nested sort and modifier objects. equals and
 * hashCode compare all four fields by value.
 */
package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class ScreenQuery : Serializable, Verifiable {

    /**
     * As a lateinit property, it throws if it is read before being set, and the copy constructor,
     * equals and hashCode all read it.
     */
    @SerializedName("id")
    lateinit var screenId : String
    var sort : List<ScreenQuerySort>? = null
    var modifier : ScreenQueryModifier? = null
    var resources : List<String>? = null

    constructor()
    /**
     * Each sort and the modifier are rebuilt through their own copy constructors, and resources
     * gets a new list, so changing the copy leaves the source untouched.
     */
    constructor(from: ScreenQuery) : this() {
        this.screenId = from.screenId
        this.sort = from.sort?.map {it.let { element -> ScreenQuerySort(element) } }
        this.modifier = from.modifier?.let { ScreenQueryModifier(it) }
        this.resources = from.resources?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ScreenQuery) {
            return false
        }

        if (this.screenId != other.screenId) {
            return false
        }

        if (this.sort != other.sort) {
            return false
        }

        if (this.modifier != other.modifier) {
            return false
        }

        if (this.resources != other.resources) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // It hashes the same four fields that equals compares, so equal queries get equal hashes.
        return Objects.hash(this.screenId, this.sort, this.modifier, this.resources)
    }
}
