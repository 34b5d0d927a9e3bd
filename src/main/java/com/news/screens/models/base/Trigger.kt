package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * A Trigger defines navigation actions based on user
 * interactions. A [Trigger] specifies an event and the identifier of the component
 * it listens to.
 */
open class Trigger : Serializable, Verifiable {

    /**
     * Component identifier that the event handler is listening for.
     */
    lateinit var identifier: String

    /**
     * Each event defines the type of state that should trigger the
     * current navigation option.
     */
    lateinit var event: String

    constructor()

    /**
     * Both fields are lateinit, so copying an uninitialized source throws.
     */
    constructor(from: Trigger) {
        identifier = from.identifier
        event = from.event
    }

    @Deprecated(
        message = "Since v0.19.9. Use constructor() instead"
    )
    constructor(identifier: String, event: String) {
        this.identifier = identifier
        this.event = event
    }

    /**
     * Equality depends only on identifier and event, so subclass instances compare equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trigger) return false
        if (identifier != other.identifier) return false
        if (event != other.event) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal triggers always hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return Objects.hash(identifier, event)
    }
}
