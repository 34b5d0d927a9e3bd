/*
 * A screen model holding an id, a frame list and optional metadata, layouts, styles, paging,
 * refresh time, actions, initial filter and background. It comes with an update extension that
 * folds a newer screen of the same type into an existing one. Equality and hashing are value-based
 * over the same ten fields. The copy constructor rebuilds frames, layouts, styles, actions and
 * filter, and keeps metadata, refresh date and background as the same references.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.models.styles.merge
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Date
import java.util.Objects

/**
 * Screen has a collection of frames, with optional layouts and styles.
 * Also screen has collection of actions, and Date when screen was refreshed
 *
 * @property frames collection model of frames in screen.
 */
open class Screen<T : Serializable> : Serializable, Verifiable {

    constructor()

    constructor(from: Screen<T>) {
        id = from.id
        frames = FrameList(from.frames)
        metadata = from.metadata
        type = from.type
        layouts = from.layouts?.let(::Layouts)
        styles = from.styles?.let(::Style)
        nextPage = from.nextPage
        refreshDateTime = from.refreshDateTime
        actions = from.actions?.toList()
        initialFilter = from.initialFilter?.let(::Filter)
        background = from.background
    }

    @Deprecated(message = "Since v0.19.10. Use constructor() instead")
    constructor(
            id: String,
            frames: List<FrameParams>
    ) {
        this.id = id
        this.frames = FrameList(frames.toMutableList())
    }

    lateinit var id: String
    lateinit var frames: FrameList
    var metadata: T? = null
    var type: String? = null
    var layouts: Layouts? = null
    var styles: Style? = null
    var nextPage: String? = null
    var refreshDateTime: Date? = null
        /**
         * Only code in this module can reassign the refresh time, actions and filter; update does
         * so.
         */
        internal set
    var actions: Collection<Action>? = null
        internal set
    var initialFilter: Filter? = null
        internal set
    var background: Background? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen<*>) return false

        if (id != other.id) return false
        if (frames != other.frames) return false
        if (metadata != other.metadata) return false
        if (type != other.type) return false
        if (layouts != other.layouts) return false
        if (styles != other.styles) return false
        if (nextPage != other.nextPage) return false
        if (refreshDateTime != other.refreshDateTime) return false
        if (actions != other.actions) return false
        if (initialFilter != other.initialFilter) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(
                id,
                frames,
                metadata,
                type,
                layouts,
                styles,
                nextPage,
                refreshDateTime,
                actions,
                initialFilter
        )
    }
}


fun Screen<*>.update(newScreen: Screen<*>): Screen<*> {
    // Screens of different types are never merged; for example, updating a screen whose type is
    // null with one whose type is non-null throws.
    if (this.type != newScreen.type) throw IllegalStateException("$type screen can't be updated with ${newScreen.type} one.")

    this.id = newScreen.id
    // Frames are taken by reference, so both screens then share one FrameList.
    this.frames = newScreen.frames

    // Styles are merged into the existing object only when both screens have them; if this screen
    // has no styles, the new ones are not adopted.
    this.styles?.also { thisStyles ->
        newScreen.styles?.also { newStyles ->
            thisStyles.merge(newStyles)
        }
    }

    this.nextPage = newScreen.nextPage
    this.refreshDateTime = newScreen.refreshDateTime

    // When only one side has actions, that side is kept; otherwise union returns a set of both,
    // dropping equal duplicates.
    this.actions = when {
        this.actions == null -> newScreen.actions
        newScreen.actions == null -> this.actions
        else -> this.actions!!.union(newScreen.actions!!)
    }

    this.initialFilter = newScreen.initialFilter

    return this
}
