/*
 * Marks a sticky placement whose only location, TOP, is read from the JSON name "top" through
 * Gson's SerializedName.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class StickyBehavior : Serializable, Verifiable {
    
    /**
     * The no-argument constructor leaves this unset, so equals and hashCode throw until it is
     * assigned.
     */
    lateinit var location: Location
    
    constructor()
    
    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(location: Location) {
        this.location = location
    }
    
    
    constructor(from: StickyBehavior) {
        this.location = from.location
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickyBehavior) return false
        if(location != other.location) return false
        return true
    }
    
    
    override fun hashCode(): Int {
        // The hash of the single field is multiplied by 31 (0x1f).
        return location.hashCode() * 0x1f
    }
    
    
    enum class Location {
        @SerializedName("top") TOP
    }
    
}
