package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Representing container layout data.
 */
open class ContainerLayout() : Serializable, Verifiable {
    /**
     * Defines the container margins.
     */
    lateinit var margins: Margin

    /**
     * Enables tucking in the container.
     */
    @SerializedName("tuckingEnabled")
    var isTuckingEnabled = false

    /**
     * The number of columns the container should use.
     */
    var columns = 0

    /**
     * The gutter value for the container.
     */
    var gutter = 0

    /**
     * This constructor sets all four fields. The no-arg constructor leaves margins unset until
     * something assigns it.
     */
    @Deprecated("Since v0.19.9. Use constructor() instead")
    constructor(
        isTuckingEnabled: Boolean,
        columns: Int,
        gutter: Int,
        margins: Margin
    ) : this() {
        this.isTuckingEnabled = isTuckingEnabled
        this.columns = columns
        this.gutter = gutter
        this.margins = margins
    }

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: ContainerLayout) : this() {
        // Margin is copied through its own copy constructor, so the copy does not share margins
        // with the source. This line throws if the source margins were never set.
        margins = Margin(from.margins)
        isTuckingEnabled = from.isTuckingEnabled
        columns = from.columns
        gutter = from.gutter
    }

    /**
     * Default equals method comparing the objects for equality.
     * @param other object to compare with.
     * @return `true` if the fields of both objects are equal, otherwise `false`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerLayout) return false

        // margins is read first. An unset margins makes equals and hashCode throw before any other
        // field is checked.
        if (margins != other.margins) return false
        if (isTuckingEnabled != other.isTuckingEnabled) return false
        if (columns != other.columns) return false
        if (gutter != other.gutter) return false

        return true
    }

    /**
     * Return the hash code of all final fields.
     * @return hash code
     */
    override fun hashCode(): Int {
        // Keep this list in step with equals so that equal layouts hash the same.
        return Objects.hash(
            margins,
            isTuckingEnabled,
            columns,
            gutter
        )
    }
}
