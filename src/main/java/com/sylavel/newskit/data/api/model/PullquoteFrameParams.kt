/*
 * Frame parameters for a pull quote: a styled text plus a text style id used for marks. Both take
 * part in equals and hashCode along with the base frame parameters.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.util.Objects

open class PullquoteFrameParams : FrameParams {
    var pullquote: Text? = null
    /**
     * Only code in this class can assign it, and in the code shown only the copy constructor does.
     */
    var markTextStyleID: String? = null
        private set

    constructor() : super()
    constructor(from: PullquoteFrameParams) : super(from) {
        // The text is copied through its own copy constructor; the id string is reused as it is.
        pullquote = from.pullquote?.let { Text(it) }
        markTextStyleID = from.markTextStyleID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullquoteFrameParams) return false
        if (!super.equals(other)) return false

        if (pullquote != other.pullquote) return false
        if (markTextStyleID != other.markTextStyleID) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + Objects.hash(pullquote, markTextStyleID)
    }
}
