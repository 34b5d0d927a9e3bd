package com.news.screens.models.frames

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * Parameter class for BodyFrame.
 */
open class BodyFrameParams : FrameParams {
    /**
     * Gson reads and writes these constants by the lowercase names "top", "center" and "bottom",
     * not by the constant names.
     */
    enum class VerticalAlignment {
        @SerializedName("top")
        TOP,

        @SerializedName("center")
        CENTER,

        @SerializedName("bottom")
        BOTTOM
    }

    /**
     * The body of this frame.
     */
    lateinit var body: Text

    /**
     * Vertical text alignment of this frame.
     */
    var verticalAlignment: VerticalAlignment? = null

    constructor() : super()

    /**
     * Default copy constructor
     * @param from Instance to copy properties from
     */
    constructor(from: BodyFrameParams) : super(from) {
        // Text is copied through its own copy constructor, so the copy does not share body with
        // the source. If from.body was never set, this line throws.
        body = Text(from.body)
        verticalAlignment = from.verticalAlignment
    }

    /**
     * Default equals method comparing the objects for equality.
     * @param other object to compare with.
     * @return `true` if the fields of both objects are equal, otherwise `false`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyFrameParams) return false
        // Base FrameParams fields must match too, not only body and alignment.
        if (!super.equals(other)) return false

        if (body != other.body) return false
        return verticalAlignment == other.verticalAlignment
    }

    /**
     * Return the hash code of all final fields.
     * @return hash code
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // Reading body throws if it was never set, here and in equals.
        result = 31 * result + body.hashCode()
        result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
        return result
    }
}
