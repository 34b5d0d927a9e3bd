/*
 * Describes how a frame's text is drawn: a required base TextStyle, a line limit, alignment, inset
 * and a separate style for links. The copy constructor builds new TextStyle and Padding objects
 * from the source's values and keeps null optional fields as null. equals and hashCode cover the
 * same six fields, which keeps them consistent for hash-based collections.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * A frame text style.
 * Specifies the frame's text style
 */
open class FrameTextStyle : Serializable, Verifiable {

    /**
     * Frame text style identifier.
     */
    lateinit var identifier: String

    /**
     * Describes the text style used for text wrapped in this object.
     */
    lateinit var textStyle: TextStyle

    /**
     * Maximum number of lines. Defaults to 0
     */
    var maxNumberOfLines: Int = 0

    /**
     * Text alignment
     */
    var textAlignment: TextAlignment? = null

    /**
     * Text's inset
     */
    var textInset: Padding? = null

    /**
     * Text style for links
     */
    var linkTextStyle: TextStyle? = null

    constructor()

    /**
     * The source's identifier and textStyle must already be assigned, or reading them throws.
     */
    constructor(from: FrameTextStyle) {
        this.identifier = from.identifier
        this.textStyle = TextStyle(from.textStyle)
        this.maxNumberOfLines = from.maxNumberOfLines
        this.textAlignment = from.textAlignment
        this.textInset = from.textInset?.let { Padding(it) }
        this.linkTextStyle = from.linkTextStyle?.let { TextStyle(it) }
    }

    @Deprecated(
        message = "Since v0.19.9. Use constructor() instead"
    )
    /**
     * Stores the given TextStyle itself rather than a copy, so later changes to that object show
     * through here.
     */
    constructor(identifier: String, textStyle: TextStyle) {
        this.identifier = identifier
        this.textStyle = textStyle
    }

    /**
     * Any subclass instance passes the type check, and the fields are then compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameTextStyle) return false

        if (identifier != other.identifier) return false
        if (textStyle != other.textStyle) return false
        if (maxNumberOfLines != other.maxNumberOfLines) return false
        if (textAlignment != other.textAlignment) return false
        if (textInset != other.textInset) return false
        if (linkTextStyle != other.linkTextStyle) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal instances hash alike; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                identifier, textStyle, maxNumberOfLines, textAlignment, textInset, linkTextStyle
        )
    }

}
