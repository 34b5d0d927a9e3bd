/*
 * A key and value pair, copied and compared on both fields. The hash comes from Objects.hash over
 * the same two fields, so equal filters hash alike.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Filter() : Serializable, Verifiable {
    lateinit var key: String
    lateinit var value: String

    /**
     * Both fields are lateinit, so copying a source that lacks either throws.
     */
    constructor(from: Filter) : this() {
        this.key = from.key
        this.value = from.value
    }

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(key: String, value: String) : this() {
        this.key = key
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(key, value)
    }

}
