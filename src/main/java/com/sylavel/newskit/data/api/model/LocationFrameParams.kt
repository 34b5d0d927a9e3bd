/*
 * Adds a single location text to the FrameParams base.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

open class LocationFrameParams : FrameParams {
    var location: Text? = null

    constructor() : super()
    constructor(from: LocationFrameParams) : super(from) {
        location = from.location?.let { Text(it) }
    }

    /**
     * Checks identity, then type, then the base fields, and only then compares location, so two
     * frames that differ only in base fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFrameParams) return false
        if (!super.equals(other)) return false

        return location == other.location
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null location contributes 0.
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }
}
