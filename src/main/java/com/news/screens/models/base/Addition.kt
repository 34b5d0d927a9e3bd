/*
 * Describes a typed addition with an optional id and value and a range given as a start and a
 * length, both defaulting to 0. Nothing here checks that the range is non-negative. Equality and
 * hashing use all five fields, and subclasses inherit this behaviour unless they override it.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Addition : Serializable, Verifiable {
    constructor() {}

    /**
     * Must be set before equals, hashCode or the copy constructor reads it.
     */
    lateinit var type: String
    var id: String? = null
    var value: String? = null
    var rangeStart = 0
    var rangeLength = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Addition) return false
        if (type != o.type) return false
        if (id != o.id) return false
        if (value != o.value) return false
        if (rangeStart != o.rangeStart) return false
        return rangeLength == o.rangeLength
    }

    override fun hashCode(): Int {
        return Objects.hash(type, id, value, rangeStart, rangeLength)
    }

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(type: String, rangeStart: Int, rangeLength: Int) {
        this.type = type
        this.rangeStart = rangeStart
        this.rangeLength = rangeLength
    }

    /**
     * The source's type must be set. The other four fields are copied as they are.
     */
    constructor(from: Addition) {
        this.type = from.type
        this.id = from.id
        this.value = from.value
        this.rangeStart = from.rangeStart
        this.rangeLength = from.rangeLength
    }
}
