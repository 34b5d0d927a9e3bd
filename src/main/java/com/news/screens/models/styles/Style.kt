/*
 * Holds lists of frame, text, color and gradient styles and merges newer sets into them. merge
 * passes each pair of lists through mergeById, which keys entries by identifier in a LinkedHashMap
 * so that existing order is kept and replacements take the old position.
 */
package com.news.screens.models.styles

import java.io.Serializable

open class Style : Serializable {
    
    var frameStyles: List<FrameStyle>? = null
    
    var textStyles: List<FrameTextStyle>? = null
    
    var colorStyles: List<ColorStyle>? = null
    
    var gradientStyles: List<GradientStyle>? = null
    
    
    constructor()
    
    
    constructor(from: Style) {
        this.frameStyles = from.frameStyles?.toList()
        this.textStyles = from.textStyles?.toList()
        this.colorStyles = from.colorStyles?.toList()
        this.gradientStyles = from.gradientStyles?.toList()
    }
    
}

/**
 * Merges [newStyles] into this style by identifier: a new style replaces the one with its
 * identifier and new identifiers are added after the existing ones.
 */
fun Style.merge(newStyles: Style) {
    frameStyles = mergeById(frameStyles, newStyles.frameStyles) { it.identifier }
    textStyles = mergeById(textStyles, newStyles.textStyles) { it.identifier }
    colorStyles = mergeById(colorStyles, newStyles.colorStyles) { it.identifier }
    gradientStyles = mergeById(gradientStyles, newStyles.gradientStyles) { it.identifier }
}

private fun <T> mergeById(current: List<T>?, new: List<T>?, id: (T) -> Any?): List<T>? {
    // If either side is null, no merge happens: the new list wins when present, otherwise the
    // current one (possibly null) is kept.
    if (current == null || new == null) return new ?: current
    return LinkedHashMap<Any?, T>().apply {
        current.forEach { put(id(it), it) }
        // For example, current [a1, b1] and new [b2, c2] give [a1, b2, c2]: b2 takes b1's slot
        // because re-putting a key keeps its insertion order. Duplicate ids keep only the last
        // entry.
        new.forEach { put(id(it), it) }
    }.values.toList()
}
