/*
 * Plain value holder for divider drawing settings: an enable flag, two gutter-ignore flags, a
 * colour given as a string or an ID, and a stroke size. The copy constructor copies all six fields
 * one to one. equals and hashCode use the same six fields, so a fresh copy equals its source.
 * Every field has a default, so a new instance is a disabled divider with stroke size 0 and no
 * colour.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

/**
 * Dividers' style
 */
open class FramesDivider : Serializable, Verifiable {

    /**
     * Defaults to false, so a divider stays off unless this is set to true.
     */
    var enable: Boolean = false

    /**
     * Ignores vertical divider's gutter. Defaults to false.
     */
    var ignoreVerticalDividerGutter = false

    /**
     * Ignores horizontal divider's gutter. Defaults to false.
     */
    var ignoreHorizontalDividerGutter = false

    /**
     * Divider's color
     */
    @ColorString
    var color: String? = null

    /**
     * Kept alongside color; both are copied and compared, and nothing here chooses between them.
     */
    var colorID: String? = null

    /**
     * Divider's stroke size. Defaults to 0
     */
    var strokeSize: Int = 0

    constructor()

    constructor(from: FramesDivider) {
        this.enable = from.enable
        this.ignoreVerticalDividerGutter = from.ignoreVerticalDividerGutter
        this.ignoreHorizontalDividerGutter = from.ignoreHorizontalDividerGutter
        this.color = from.color
        this.colorID = from.colorID
        this.strokeSize = from.strokeSize
    }

    /**
     * Compares by field values, not identity, so two separately built dividers with the same
     * settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FramesDivider) return false

        if (enable != other.enable) return false
        if (ignoreVerticalDividerGutter != other.ignoreVerticalDividerGutter) return false
        if (ignoreHorizontalDividerGutter != other.ignoreHorizontalDividerGutter) return false
        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (strokeSize != other.strokeSize) return false

        return true
    }

    /**
     * The Boolean and Int fields are boxed by Objects.hash, and a null color or colorID
     * contributes 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            enable,
            ignoreVerticalDividerGutter,
            ignoreHorizontalDividerGutter,
            color,
            colorID,
            strokeSize
        )
    }
}
