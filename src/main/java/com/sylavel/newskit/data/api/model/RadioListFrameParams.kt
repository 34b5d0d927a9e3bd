/*
 * Frame parameters for a list of radio options with one preselected index. Each option has a
 * title, a value, accessibility entries, and colors given either as raw color strings or as ids,
 * plus an optional indicator image. The copy constructors build new option objects with copied
 * titles, accessibility entries and images, so a copy can be changed without touching the source.
 * equals and hashCode compare the whole tree, including the base frame parameters.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable
import java.util.Objects

open class RadioListFrameParams : FrameParams {

    /**
     * Must be assigned before use, because copying, equals and hashCode all read it and throw
     * while it is unset.
     */
    lateinit var items: List<RadioListItem>
    /**
     * Index into items of the option selected at the start, 0 by default. No range check against
     * items happens here, so with an empty list the default 0 points at nothing.
     */
    var defaultSelectedIndex: Int = 0

    constructor() : super()
    constructor(from: RadioListFrameParams) : super(from) {
        defaultSelectedIndex = from.defaultSelectedIndex
        // Every item is rebuilt, so the copy holds a new list of new objects; two source options
        // give two fresh RadioListItem instances.
        items = from.items.map { RadioListItem(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioListFrameParams) return false
        if (!super.equals(other)) return false

        if (defaultSelectedIndex != other.defaultSelectedIndex) return false
        // List equality depends on order and calls RadioListItem.equals for each pair of elements,
        // so the same options in a different order are not equal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + Objects.hash(defaultSelectedIndex, items)
    }

    open class RadioListItem : Serializable, Verifiable {
        lateinit var title: Text
        lateinit var value: String
        var accessibilityConfig: List<AccessibilityItem>? = null

        @ColorString
        var dividerColor: String? = null

        var dividerColorID: String? = null

        @ColorString
        var backgroundColor: String? = null

        var backgroundColorID: String? = null

        var radioIndicatorImage: Image? = null

        @ColorString
        var radioIndicatorColor: String? = null

        var radioIndicatorColorID: String? = null

        constructor()
        constructor(from: RadioListItem) {
            // title and value are lateinit, so copying from an item where either is unset throws.
            title = Text(from.title)
            value = from.value
            accessibilityConfig = from.accessibilityConfig?.map { AccessibilityItem(it) }
            dividerColor = from.dividerColor
            dividerColorID = from.dividerColorID
            backgroundColor = from.backgroundColor
            backgroundColorID = from.backgroundColorID
            radioIndicatorImage = from.radioIndicatorImage?.let { Image(it) }
            radioIndicatorColor = from.radioIndicatorColor
            radioIndicatorColorID = from.radioIndicatorColorID
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RadioListItem) return false

            if (title != other.title) return false
            if (value != other.value) return false
            if (accessibilityConfig != other.accessibilityConfig) return false
            if (dividerColor != other.dividerColor) return false
            if (dividerColorID != other.dividerColorID) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundColorID != other.backgroundColorID) return false
            if (radioIndicatorImage != other.radioIndicatorImage) return false
            if (radioIndicatorColor != other.radioIndicatorColor) return false
            if (radioIndicatorColorID != other.radioIndicatorColorID) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same ten fields that equals compares, so equal items always give equal
            // hashes.
            return Objects.hash(
                title,
                value,
                accessibilityConfig,
                dividerColor,
                dividerColorID,
                backgroundColor,
                backgroundColorID,
                radioIndicatorImage,
                radioIndicatorColor,
                radioIndicatorColorID
            )
        }
    }
}
