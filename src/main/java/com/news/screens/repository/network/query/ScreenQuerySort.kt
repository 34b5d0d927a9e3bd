/*
 * Describes one sort instruction, made of a property name and an order. Equality and hashing use
 * both fields. Gson writes the Order enum as lowercase "asc" or "desc".
 */
package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

open class ScreenQuerySort : Serializable {
    var property : String? = null
    var order : Order? = null

    constructor()
    constructor(from: ScreenQuerySort) : this() {
        this.property = from.property
        // The enum constant is shared rather than copied, because enum values are singletons.
        this.order = from.order
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ScreenQuerySort) {
            return false
        }

        if (this.property != other.property) {
            return false
        }

        return this.order == other.order
    }

    override fun hashCode(): Int {
        return Objects.hash(this.property, this.order)
    }


    /**
     * The SerializedName annotations make Gson read and write the lowercase names instead of ASC
     * and DESC.
     */
    enum class Order {
        @SerializedName("asc")
        ASC,
        @SerializedName("desc")
        DESC
    }
}
