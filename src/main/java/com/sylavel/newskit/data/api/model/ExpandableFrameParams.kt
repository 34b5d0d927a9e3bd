/*
 * Describes a frame made of a top frame and a collapsible frame that opens on a given event,
 * optionally open from the start. The three lateinit fields must be set, normally by
 * deserialization, before the copy constructor, childFrames, equals or hashCode read them, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.Event
import com.news.screens.models.base.FrameParams
import java.util.Objects

open class ExpandableFrameParams : ContainerFrameParams {
    lateinit var topFrame: FrameParams
    lateinit var collapsibleFrame: FrameParams

    @SerializedName("expandedByDefault")
    var isExpandedByDefault: Boolean = false
    lateinit var expandOn: Event

    constructor() : super()

    /**
     * Builds new FrameParams and Event objects from the source's values instead of sharing them,
     * so the source must have all three lateinit fields set.
     */
    constructor(from: ExpandableFrameParams) : super(from) {
        topFrame = FrameParams(from.topFrame)
        collapsibleFrame = FrameParams(from.collapsibleFrame)
        expandOn = Event(from.expandOn)
        isExpandedByDefault = from.isExpandedByDefault
    }

    /**
     * The order is fixed: top frame first, then the collapsible one.
     */
    override val childFrames: List<FrameParams> get() {
        return listOf(topFrame, collapsibleFrame)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFrameParams) return false
        if (!super.equals(other)) return false

        if (topFrame != other.topFrame) return false
        if (collapsibleFrame != other.collapsibleFrame) return false
        if (expandOn != other.expandOn) return false
        if (isExpandedByDefault != other.isExpandedByDefault) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(topFrame, collapsibleFrame, expandOn, isExpandedByDefault)
    }
}
