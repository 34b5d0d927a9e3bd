package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Representing effect data for a layout.
 */
open class Effect() : Serializable, Verifiable {
    /**
     * Type of the effect.
     */
    lateinit var type: EffectType

    /**
     * Enable a delay for this effect
     */
    var delay = false

    /**
     * Only type is set here; delay stays false.
     */
    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(type: EffectType) : this() {
        this.type = type
    }

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: Effect) : this() {
        // type is copied by reference, with no copy constructor.
        type = from.type
        delay = from.delay
    }

    /**
     * Default equals method comparing the objects for equality.
     * @param other object to compare with.
     * @return `true` if the fields of both objects are equal, otherwise `false`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Effect) return false

        if (type != other.type) return false
        if (delay != other.delay) return false

        return true
    }

    /**
     * This only returns delay and is kept for older callers.
     */
    @Deprecated("Use delay instead", ReplaceWith("delay"))
    fun hasDelay(): Boolean {
        return delay
    }

    /**
     * Return the hash code of all final fields.
     * @return hash code
     */
    override fun hashCode(): Int {
        // Reading type throws if it was never set, here and in equals.
        return Objects.hash(type, delay)
    }
}
