/*
 * Holds how a scrolling gallery moves through its items: scroll type, alignment, colors and color
 * IDs for the current and other page indicators, and an auto-scroll interval. Gson maps the JSON
 * strings on the enums to their constants. The copy constructor copies each field from the source,
 * and equals and hashCode read the same seven fields, so a copy compares equal to its source.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class ScrollingGalleryBehavior() : Serializable, Verifiable {

    enum class Type {
        @SerializedName("paging")
        PAGING,

        @SerializedName("smooth")
        SMOOTH
    }

    enum class Alignment {
        @SerializedName("left")
        LEFT,

        @SerializedName("center")
        CENTER
    }

    /**
     * Starts as CENTER on a new instance; the copy constructor replaces it with the source's
     * value.
     */
    var alignment: Alignment = Alignment.CENTER
    /**
     * Null when no type is set; equals and hashCode treat null as its own value.
     */
    var type: Type? = null
    @ColorString
    var currentPageIndicatorColor: String? = null
    var currentPageIndicatorColorID: String? = null
    @ColorString
    var otherPageIndicatorColor: String? = null
    var otherPageIndicatorColorID: String? = null
    var autoScrollInterval: Int = 0

    constructor(from: ScrollingGalleryBehavior) : this() {
        alignment = Alignment.CENTER
        type = from.type
        alignment = from.alignment
        currentPageIndicatorColor = from.currentPageIndicatorColor
        currentPageIndicatorColorID = from.currentPageIndicatorColorID
        otherPageIndicatorColor = from.otherPageIndicatorColor
        otherPageIndicatorColorID = from.otherPageIndicatorColorID
        autoScrollInterval = from.autoScrollInterval
    }

    /**
     * Compares field by field. Because the check uses `is` rather than comparing classes, a
     * subclass instance matches when all seven fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollingGalleryBehavior) return false
        if (type != other.type) return false
        if (alignment != other.alignment) return false
        if (currentPageIndicatorColor != other.currentPageIndicatorColor) return false
        if (currentPageIndicatorColorID != other.currentPageIndicatorColorID) return false
        if (otherPageIndicatorColor != other.otherPageIndicatorColor) return false
        if (otherPageIndicatorColorID != other.otherPageIndicatorColorID) return false
        if (autoScrollInterval != other.autoScrollInterval) return false
        return true
    }

    /**
     * Objects.hash hashes null fields as 0, so an unset type still gives a stable hash that agrees
     * with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(type, alignment, currentPageIndicatorColor, currentPageIndicatorColorID, otherPageIndicatorColor, otherPageIndicatorColorID,
                autoScrollInterval)
    }


}
