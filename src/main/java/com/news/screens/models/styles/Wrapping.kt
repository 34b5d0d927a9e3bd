/*
 * Describes how content wraps: a required wrapping kind, an optional alignment string and an
 * optional column span, all compared by value. The copy constructor builds a new span instead of
 * sharing the source's, so changes to the copy's span leave the original untouched.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class Wrapping : Serializable, Verifiable {

    lateinit var type: WrappingType

    var alignment: String? = null

    var wrappableColumnSpan: WrappableColumnSpan? = null

    constructor()

    constructor(from: Wrapping) {
        type = from.type
        alignment = from.alignment
        // A null span stays null, and a present one is copied.
        wrappableColumnSpan = from.wrappableColumnSpan?.let { WrappableColumnSpan(it) }
    }

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(type: WrappingType) {
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wrapping) return false

        if (type != other.type) return false
        if (alignment != other.alignment) return false
        if (wrappableColumnSpan != other.wrappableColumnSpan) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash accepts the null alignment and span, but an unassigned type still throws.
        return Objects.hash(type, alignment, wrappableColumnSpan)
    }
}
