/*
 * Parameters for a divider line: a color string and a color id, a width and a stroke style. The
 * copy constructor, equals and hashCode all cover these four fields after the base frame's.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.util.Objects

open class DividerFrameParams : FrameParams {

    @ColorString
    var color: String? = null
    var colorID: String? = null
    /**
     * Defaults to 0 when unset.
     */
    var width = 0
    var style: StrokeStyle? = null

    constructor() : super()

    /** Copy constructor.  */
    constructor(from: DividerFrameParams) : super(from) {
        color = from.color
        colorID = from.colorID
        width = from.width
        // Enum constants are single instances, so sharing the reference is enough here.
        style = from.style
    }

    enum class StrokeStyle {
        @SerializedName("solid")
        SOLID,
        @SerializedName("dashed")
        DASHED,
        @SerializedName("dotted")
        DOTTED;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerFrameParams) return false
        if (!super.equals(other)) return false

        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (width != other.width) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // Base hash times 31 plus a hash of the four fields that equals compares.
        return super.hashCode() * 31 + Objects.hash(color, colorID, width, style)
    }
}
