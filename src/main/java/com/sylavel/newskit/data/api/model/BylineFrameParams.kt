/*
 * Describes a byline frame made of styled text and an optional underline. The copy constructor
 * deep-copies both nested objects. equals and hashCode first defer to the frame base class and
 * then cover the byline and the underline.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class BylineFrameParams : FrameParams {
    var underlineDecoration: UnderlineDecoration? = null
    var byline: Text? = null

    constructor() : super()

    /** Copy constructor.  */
    constructor(from: BylineFrameParams) : super(from) {
        // Both nested values are rebuilt through their own copy constructors, so editing the copy
        // does not reach the source; null stays null.
        underlineDecoration = from.underlineDecoration?.let { UnderlineDecoration(it) }
        byline = from.byline?.let { Text(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BylineFrameParams) return false
        // The base frame fields must match before the byline or underline is compared at all.
        if (!super.equals(other)) return false

        if (byline != other.byline) return false
        if (underlineDecoration != other.underlineDecoration) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the base hash with a hash of the same two fields that equals compares.
        return super.hashCode() * 31 + Objects.hash(byline, underlineDecoration)
    }

    /**
     * Underline styling compared by value on color, colorID and thickness. hashCode uses the same
     * three fields, so decorations that are equal also hash alike.
     */
    open class UnderlineDecoration() : Serializable, Verifiable {
        @ColorString
        var color: String? = null
        var colorID: String? = null
        /**
         * Defaults to 0 when unset.
         */
        var thickness = 0

        constructor(from: UnderlineDecoration) : this() {
            color = from.color
            colorID = from.colorID
            thickness = from.thickness
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnderlineDecoration) return false

            if (color != other.color) return false
            if (colorID != other.colorID) return false
            if (thickness != other.thickness) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(color, colorID, thickness)
        }
    }
}
