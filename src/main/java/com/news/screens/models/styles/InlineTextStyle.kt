/*
 * Holds a styling span over text: a start offset and a length paired with an optional TextStyle.
 * Equality and hashing compare all three fields, so two spans are equal when both range and style
 * match.
 */
package com.news.screens.models.styles

import java.io.Serializable
import java.util.Objects

open class InlineTextStyle : Serializable {
    
    var rangeStart: Int = 0
    
    var rangeLength: Int = 0
    
    var textStyle: TextStyle? = null
    
    
    constructor()
    
    
    constructor(from: InlineTextStyle) {
        this.rangeStart = from.rangeStart
        this.rangeLength = from.rangeLength
        // Copies the style through TextStyle's copy constructor, so edits to the copy do not reach
        // the source span.
        this.textStyle = from.textStyle?.let { TextStyle(it) }
    }
    
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineTextStyle) return false
        if (rangeStart != other.rangeStart) return false
        if (rangeLength != other.rangeLength) return false
        if (textStyle != other.textStyle) return false
        return true
    }
    
    
    override fun hashCode(): Int {
        return Objects.hash(rangeStart, rangeLength, textStyle)
    }
    
}
