/*
 * Holds the filter list of a screen query modifier. Each filter is a nullable property and value
 * pair. Both classes compare by value and offer copy constructors, and the modifier's copy
 * rebuilds each Filter into a new list.
 */
package com.news.screens.repository.network.query

import java.io.Serializable
import java.util.Objects

open class ScreenQueryModifier : Serializable {

    var filters : List<Filter>? = null

    constructor()
    constructor(from: ScreenQueryModifier) : this() {
        // A null filter list stays null, and a non-null one is copied element by element.
        this.filters = from.filters?.map {it.let { element -> Filter(element) } }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ScreenQueryModifier) {
            return false
        }

        // List equality is element-wise and follows order, so the same filters in a different
        // order are unequal, and null equals only null.
        if (this.filters != other.filters) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(this.filters)
    }

    /**
     * A single filter condition, in which either field may be null.
     */
    open class Filter : Serializable {

        var property: String? = null
        var value: String? = null

        constructor()
        constructor(from: Filter) : this() {
            this.property = from.property
            this.value = from.value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Filter) {
                return false
            }

            if (this.property != other.property) {
                return false
            }

            if (this.value != other.value) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // It hashes both fields that equals compares.
            return Objects.hash(this.property, this.value)
        }
    }

}
