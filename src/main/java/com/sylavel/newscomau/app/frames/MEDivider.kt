/*
 * Describes a divider's color, color id, width and stroke style as a mutable, serializable value.
 * The copy constructor copies each field, and equals and hashCode use the same four fields, so
 * dividers with matching fields act as equal keys.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.sylavel.newskit.data.api.model.DividerFrameParams
import java.io.Serializable

class MEDivider : Serializable, Verifiable {

    @ColorString
    var color: String? = null
    var colorID: String? = null
    var width: Int = 0
    var style: DividerFrameParams.StrokeStyle? = null

    constructor() {}

    /**
     * Copy Constructor
     */
    constructor(from: MEDivider) {
        this.color = from.color
        this.colorID = from.colorID
        this.width = from.width
        this.style = from.style
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a plain MEDivider.
        if (javaClass != other?.javaClass) return false
        val divider = other as MEDivider
        if (color != divider.color) return false
        if (colorID != divider.colorID) return false
        return if (width != divider.width) false else style == divider.style
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (colorID?.hashCode() ?: 0)
        // With a null color and colorID, width 2 and a null style, result goes 0, 0, 2, then 2*31
        // = 62.
        result = 31 * result + width
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }
}
