/*
 * Describes one frame's place and look in a container: ids for its type, style and layouts, its
 * column start and span, its height and margin, effects, colours, triggers, filter and
 * accessibility items. The copy constructor makes new Margin, Effect and Filter objects and a new
 * triggers list. equals compares all nineteen fields and hashCode hashes the same set, so equal
 * frames give equal hashes.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.Effect
import com.news.screens.models.styles.Height
import com.news.screens.models.styles.Margin
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class FrameParams() : Serializable, Verifiable {

    var id: String? = null
    var type: String? = null
    var styleID: String? = null
    /**
     * The copy constructor, equals and hashCode all read this lateinit field, so each throws while
     * it is unset.
     */
    lateinit var portraitLayoutID: String
    var landscapeLayoutID: String? = null
    var version: String? = null
    var columnStart: Int = 0
    var columnSpan: Int = 0
    var height: Height? = null
    var ignoreContainerMargin: Boolean = false
    var ignoreContainerGutter: Boolean = false
    /**
     * The getter never returns null. While the field is null, each read builds a fresh Margin, and
     * changes made to that returned object are not kept.
     */
    var margin: Margin? = Margin()
        get() = field ?: Margin()
    var effect: Effect? = null
    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    /**
     * The getter returns an empty list for null, so in equals a null list and an empty list count
     * as equal.
     */
    var triggers: List<Trigger>? = null
        get() = field ?: listOf()
    var filter: Filter? = null
    var accessibilityConfig: List<AccessibilityItem>? = null
    var backgroundGradientID: String? = null

    constructor(from: FrameParams) : this() {
        this.id = from.id
        this.type = from.type
        this.styleID = from.styleID
        this.portraitLayoutID = from.portraitLayoutID
        this.landscapeLayoutID = from.landscapeLayoutID
        this.version = from.version
        this.columnStart = from.columnStart
        this.columnSpan = from.columnSpan
        // Height and accessibilityConfig are assigned by reference, so the copy shares those
        // objects with the source.
        this.height = from.height
        this.ignoreContainerMargin = from.ignoreContainerMargin
        this.ignoreContainerGutter = from.ignoreContainerGutter
        // The margin getter never gives null, so the copy always gets its own Margin, even when
        // the source field is null.
        this.margin = from.margin?.let { Margin(it) }
        this.effect = from.effect?.let { Effect(it) }
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
        this.triggers = from.triggers?.toList()
        this.filter = from.filter?.let { Filter(it) }
        this.accessibilityConfig = from.accessibilityConfig
        this.backgroundGradientID = from.backgroundGradientID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameParams) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (styleID != other.styleID) return false
        if (portraitLayoutID != other.portraitLayoutID) return false
        if (landscapeLayoutID != other.landscapeLayoutID) return false
        if (version != other.version) return false
        if (columnStart != other.columnStart) return false
        if (columnSpan != other.columnSpan) return false
        if (height != other.height) return false
        if (ignoreContainerMargin != other.ignoreContainerMargin) return false
        if (ignoreContainerGutter != other.ignoreContainerGutter) return false
        if (margin != other.margin) return false
        if (effect != other.effect) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorID != other.backgroundColorID) return false
        if (backgroundGradientID != other.backgroundGradientID) return false
        if (triggers != other.triggers) return false
        if (filter != other.filter) return false
        if (accessibilityConfig != other.accessibilityConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are hashed in the same set equals compares; the Int and Boolean values are
        // boxed for Objects.hash.
        return Objects.hash(id, type, styleID, portraitLayoutID, landscapeLayoutID, version, columnStart, columnSpan, height, ignoreContainerMargin, ignoreContainerGutter, margin, effect, backgroundColor, backgroundColorID, backgroundGradientID, triggers, filter, accessibilityConfig)
    }
}
