package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Representing a frame layout data.
 */
open class FrameLayout() : Serializable, Verifiable {
    /**
     * Unique id for the frame.
     */
    lateinit var id: String

    /**
     * How the frame should wrap the container.
     */
    var wrapping: Wrapping? = null

    /**
     * The [FrameLayout] ignoring the container margin
     * if enabled.
     */
    @SerializedName("ignoresContainerMargin")
    var isIgnoresContainerMargin = false

    /**
     * The [FrameLayout] ignoring the container gutter
     * if enabled.
     */
    @SerializedName("ignoreContainerGutter")
    var isIgnoreContainerGutter = false

    /**
     * The [FrameLayout] enables tucking in if enabled.
     */
    @SerializedName("tuckingEnabled")
    var isTuckingEnabled = false

    /**
     * The [FrameLayout] is forced into the defined position if enabled.
     */
    @SerializedName("forcePosition")
    var isForcePosition = false

    /**
     * Column Start.
     */
    var columnStart = 0

    /**
     * Column span.
     */
    var columnSpan = 1

    /**
     * Tucking tolerance.
     */
    var tuckingTolerance = 0f

    /**
     * Sticky behavior.
     */
    var stickyBehavior: StickyBehavior? = null

    /**
     * This field is the only storage for height. The height property has a custom getter and
     * setter and no backing field, so Gson reads and writes just this field under the JSON key
     * "height".
     */
    @SerializedName("height")
    var _height: FrameLayoutHeight? = null

    /**
     * Height built from the raw height data, intrinsic if none is set.
     */
    var height: Height
        get() =
            _height
                ?.let { Height("${it.value}${it.type}") }
                ?: Height.intrinsic()
        set(value) {
            // The setter always replaces _height with a new object. It never changes the old one,
            // so a FrameLayoutHeight shared with another layout is left as it was. The getter then
            // rebuilds a Height from "value" followed by "type" with no separator. Reading height
            // straight after setting it gives back what was set only if Height parses that joined
            // string back into the same number and unit.
            _height =
                FrameLayoutHeight()
                    .also { height ->
                        height.type = value.unit
                        height.value = value.number
                    }
        }

    /**
     * Only id is set here. Every other field keeps its default, for example columnSpan 1 and
     * columnStart 0.
     */
    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: FrameLayout) : this() {
        id = from.id
        wrapping = from.wrapping?.let { Wrapping(it) }
        // The raw _height is copied, not the height property. An unset height therefore stays null
        // in the copy rather than becoming an explicit intrinsic height.
        _height = from._height?.let { FrameLayoutHeight(it) }
        columnStart = from.columnStart
        columnSpan = from.columnSpan
        isIgnoresContainerMargin = from.isIgnoresContainerMargin
        isIgnoreContainerGutter = from.isIgnoreContainerGutter
        isTuckingEnabled = from.isTuckingEnabled
        isForcePosition = from.isForcePosition
        tuckingTolerance = from.tuckingTolerance
        stickyBehavior = from.stickyBehavior?.let { StickyBehavior(it) }
    }

    /**
     * Default equals method comparing the objects for equality.
     * @param other object to compare with.
     * @return `true` if the fields of both objects are equal, otherwise `false`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameLayout) return false

        if (id != other.id) return false
        if (wrapping != other.wrapping) return false
        // Equality uses the raw _height. A layout with no height and one set explicitly to
        // intrinsic both read as intrinsic through height, but they compare unequal here.
        if (_height != other._height) return false
        if (columnStart != other.columnStart) return false
        if (columnSpan != other.columnSpan) return false
        if (isIgnoresContainerMargin != other.isIgnoresContainerMargin) return false
        if (isIgnoreContainerGutter != other.isIgnoreContainerGutter) return false
        if (isTuckingEnabled != other.isTuckingEnabled) return false
        if (isForcePosition != other.isForcePosition) return false
        if (tuckingTolerance != other.tuckingTolerance) return false
        if (stickyBehavior != other.stickyBehavior) return false

        return true
    }

    /**
     * Return the hash code of all final fields.
     * @return hash code
     */
    override fun hashCode(): Int {
        // Keep this list in step with equals so that equal layouts hash the same. id is lateinit,
        // so an unset id throws here as well.
        return Objects.hash(
            id,
            wrapping,
            _height,
            columnStart,
            columnSpan,
            isIgnoresContainerMargin,
            isIgnoreContainerGutter,
            isTuckingEnabled,
            isForcePosition,
            tuckingTolerance,
            stickyBehavior
        )
    }
}
