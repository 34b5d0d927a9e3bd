/*
 * Extends the simple frame style with an optional stroke colour, stroke width and corner radius,
 * and replaces the generated data-class equality.
 */
package com.news.metroreel.frame.style

data class StrokeableRadiusFrameStyle(
    val strokeColor: String? = "0",
    val strokeWidth: Int?,
    val cornerRadius: Int? = 0
) : SimpleFrameStyle() {

    /**
     * Compares only the three stroke values, so styles that differ only in the inherited
     * identifier, background colour or margins still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeableRadiusFrameStyle) return false

        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strokeColor?.hashCode() ?: 0
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }
}
