/*
 * Holds a serializable span measure made of a unit kind and a float amount, compared by value over
 * both fields. Gson reads the enum kinds from the lowercase JSON tokens named in their
 * annotations.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

class WrappableColumnSpan : Serializable, Verifiable {

    /**
     * This is lateinit, so after the no-arg constructor, reading it (also through equals or
     * hashCode) throws until it is assigned.
     */
    lateinit var type: Type
    var value: Float = 0f

    constructor()

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(type: Type, value: Float) {
        this.type = type
        this.value = value
    }

    /**
     * Copies both fields, so the new span is a separate object with equal content.
     */
    constructor(from: WrappableColumnSpan) {
        type = from.type
        value = from.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrappableColumnSpan) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    enum class Type {
        @SerializedName("cw")
        Cw,

        @SerializedName("dp")
        Dp,

        @SerializedName("intrinsic")
        Intrinsic,
    }
}
