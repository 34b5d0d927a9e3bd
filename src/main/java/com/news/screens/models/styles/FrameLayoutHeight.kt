package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * A frame layoutHeight.
 * Layout height is determined by the layoutHeight type and layoutHeight value.
 */
open class FrameLayoutHeight : Serializable, Verifiable {

    /**
     * Type of layout height to display as.
     */
    lateinit var type: String

    /**
     * Value of the height
     */
    var value = 0.0

    constructor()

    /**
     * Copies both fields. The source must have type set, because reading an unset lateinit
     * property throws.
     */
    constructor(from: FrameLayoutHeight) {
        this.type = from.type
        this.value = from.value
    }

    @Deprecated(
        message = "Since v0.19.9. Use constructor() instead"
    )
    constructor(type: String, value: Double) {
        this.type = type
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameLayoutHeight) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal heights hash equally. It throws while type is
     * unset.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
