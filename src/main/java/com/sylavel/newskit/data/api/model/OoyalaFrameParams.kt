/*
 * Holds the frame parameters for this frame type on top of the base FrameParams: an inline flag, a
 * content id, a code, a domain, a text style and a text inset. The copy constructor copies the
 * base fields, gives the copy new TextStyle and Padding objects, and passes the strings across as
 * they are. equals and hashCode both start from the superclass result and then add these six
 * fields, so a copy made with the copy constructor compares equal to its source.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.TextStyle
import java.util.Objects

open class OoyalaFrameParams : FrameParams {

    /**
     * Gson fills this from the JSON key "inline", since the property name differs from that key.
     */
    @SerializedName("inline")
    var isInline: Boolean = false

    var contentId: String? = null

    var code: String? = null

    var domain: String? = null

    var textStyle: TextStyle? = null

    var textInset: Padding? = null

    constructor() : super()

    @Suppress("RedundantVisibilityModifier")
    public constructor(from: OoyalaFrameParams) : super(from) {
        isInline = from.isInline
        contentId = from.contentId
        code = from.code
        domain = from.domain
        // The copy gets its own TextStyle object, so later changes to the copy's style do not
        // reach the source; a null style stays null.
        textStyle = from.textStyle?.let { TextStyle(it) }
        textInset = from.textInset?.let { Padding(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OoyalaFrameParams) {
            return false
        }

        // The base FrameParams fields must match before the fields of this class are compared.
        if (!super.equals(other)) {
            return false
        }

        if (isInline != other.isInline) {
            return false
        }

        if (contentId != other.contentId) {
            return false
        }

        if (code != other.code) {
            return false
        }

        if (domain != other.domain) {
            return false
        }

        if (textStyle != other.textStyle) {
            return false
        }

        return textInset == other.textInset
    }

    override fun hashCode(): Int {
        // The superclass hash is multiplied by 31 and added to the hash of the six fields, so base
        // hash 2 and field hash 5 give 2*31+5 = 67.
        return super.hashCode() * 31 + Objects.hash(
            isInline,
            contentId,
            code,
            domain,
            textStyle,
            textInset
        )
    }
}
