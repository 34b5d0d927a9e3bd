/*
 * Describes how an image is displayed: its url, an optional background colour (given as a string
 * or an ID), fill mode, vertical and horizontal alignment, and a width and height. Equality and
 * hashing use the same eight fields, so equal instances always hash alike. The copy constructor
 * assigns each field as is, so the copy shares any object it refers to.
 */
package com.news.screens.models

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.ui.NCImageView
import java.io.Serializable
import java.util.Objects

open class Image : Serializable, Verifiable {
    constructor() {}

    /**
     * Must be set before equals, hashCode or the copy constructor reads it. Reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var url: String

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    var fillMode: NCImageView.FillMode? = null
    var verticalAlignment: NCImageView.VerticalAlignment? = null
    var horizontalAlignment: NCImageView.HorizontalAlignment? = null
    /**
     * Width and height default to 0 when never set.
     */
    var width = 0
    var height = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Image) return false
        if (url != o.url) return false
        if (fillMode != o.fillMode) return false
        if (verticalAlignment != o.verticalAlignment) return false
        if (horizontalAlignment != o.horizontalAlignment) return false
        if (width != o.width) return false
        if (height != o.height) return false
        if (backgroundColor != o.backgroundColor) return false
        return backgroundColorID == o.backgroundColorID
    }

    /**
     * Uses exactly the fields that equals compares. Changing one method without the other breaks
     * hash-based collections.
     */
    override fun hashCode(): Int {
        return Objects.hash(url, fillMode, verticalAlignment, horizontalAlignment, width, height, backgroundColor, backgroundColorID)
    }

    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(url: String) {
        this.url = url
    }

    /**
     * The source's url must already be set, or this copy throws on its first line.
     */
    constructor(from: Image) {
        this.url = from.url
        this.fillMode = from.fillMode
        this.verticalAlignment = from.verticalAlignment
        this.horizontalAlignment = from.horizontalAlignment
        this.width = from.width
        this.height = from.height
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
    }
}
