/*
 * Serializable styling for page indicators: a style, spacing, a horizontal alignment that defaults
 * to center, and margins. The copy constructor passes every value across unchanged.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Margin

import java.io.Serializable

open class PageIndicatorsModifier : Serializable {
    var pageIndicatorStyle: PageIndicatorStyle? = null
    var spacing: Int? = null
    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER
    var margins: Margin? = null

    constructor(from: PageIndicatorsModifier) {
        pageIndicatorStyle = from.pageIndicatorStyle
        spacing = from.spacing
        horizontalAlignment = from.horizontalAlignment
        margins = from.margins
    }

    constructor() {
        horizontalAlignment = HorizontalAlignment.CENTER
    }

    /**
     * Only the alignment and the margins take part, which matches equals. Two modifiers that
     * differ only in style or spacing are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = horizontalAlignment.hashCode()
        result = 31 * result + (margins?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a base instance even
        // when its fields match.
        if (javaClass != other?.javaClass) return false

        other as PageIndicatorsModifier

        if (horizontalAlignment != other.horizontalAlignment) return false
        if (margins != other.margins) return false

        return true
    }

    /**
     * Lowercase names in the serialized form; for example the JSON value "right" maps to RIGHT.
     */
    enum class HorizontalAlignment {
        @SerializedName("center")
        CENTER,
        @SerializedName("right")
        RIGHT,
        @SerializedName("left")
        LEFT
    }
}
