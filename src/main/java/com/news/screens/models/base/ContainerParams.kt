/*
 * Holds what a container needs to lay out and style its frames: the frames, actions keyed by
 * identifier, screen ids, style, divider, frame layouts, orientation layouts and background
 * colour. Getters for the lists and the action map return an empty collection in place of null.
 * The copy constructor makes new divider, layout and style objects and new lists and maps, but the
 * frames and actions inside them are the same objects as in the source.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FramesDivider
import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class ContainerParams() : Serializable, Verifiable {

    var frames: List<FrameParams>? = null
        get() = field ?: listOf()
    /**
     * The getter never returns null, and the setter is private, so the map changes only through
     * the copy constructor and addActions.
     */
    var actions: MutableMap<String, Action>? = mutableMapOf()
        get() = field ?: mutableMapOf()
        private set
    var screenIds: List<String>? = null
        get() = field ?: listOf()
    var style: Style? = null
    var framesDivider: FramesDivider? = null
    var frameLayouts: List<FrameLayout>? = null
        get() = field ?: listOf()
    var portraitLayout: ContainerLayout? = null
    var landscapeLayout: ContainerLayout? = null
    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null

    constructor(from: ContainerParams) : this() {
        framesDivider = from.framesDivider?.let { FramesDivider(it) }
        portraitLayout = from.portraitLayout?.let { ContainerLayout(it) }
        landscapeLayout = from.landscapeLayout?.let { ContainerLayout(it) }
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        this.frames = from.frames?.toList()
        this.style = from.style?.let { Style(it) }
        this.frameLayouts = from.frameLayouts?.toList()
        this.screenIds = from.screenIds?.toList()
        actions = from.actions?.toMutableMap()
    }

    /**
     * Each action is stored under its identifier, so a later action with the same identifier
     * replaces an earlier one.
     */
    fun addActions(collection: Collection<Action>) {
        collection.forEach { actions!!.put(it.identifier, it) }
    }
}
