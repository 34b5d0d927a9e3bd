/*
 * A serializable model naming a gesture, tap or long press. Equality and hash depend only on the
 * type.
 */
package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class Event() : Serializable, Verifiable {
    lateinit var type: Type

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(type: Type) : this() {
        this.type = type
    }

    constructor(from: Event) : this() {
        this.type = from.type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (type != other.type) return false

        return true
    }

    /**
     * Reading the lateinit type before it is set throws UninitializedPropertyAccessException; this
     * applies to equals and the copy constructor too.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result

        return result
    }

    enum class Type {
        /**
         * Gson maps the JSON strings "tap" and "longPress" to these constants.
         */
        @SerializedName("tap")
        TAP,
        @SerializedName("longPress")
        LONGPRESS
    }
}
