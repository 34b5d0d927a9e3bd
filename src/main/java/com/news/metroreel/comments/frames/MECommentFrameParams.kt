/*
 * Extends the Coral comment frame parameters with a comment status, an edit-deadline string, and
 * like and flag icon colors, each with a highlight variant. It adds a copy constructor and value
 * equality over these six fields on top of the inherited ones.
 */
package com.news.metroreel.comments.frames

import com.sylavel.api.content.comments.type.COMMENT_STATUS
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams

import java.util.Objects

class MECommentFrameParams: CoralCommentFrameParams {
    var status: COMMENT_STATUS? = null
    var editableUntil: String? = null
    var likeIconColor: String? = null
    var likeIconHighlightColor: String? = null
    var flagIconColor: String? = null
    var flagIconHighlightColor: String? = null

    constructor()

    /**
     * Lets the superclass copy constructor fill the inherited fields first, then assigns each of
     * the six fields declared here from the source.
     */
    constructor(frameParams: MECommentFrameParams) : super(frameParams) {
        status = frameParams.status
        editableUntil = frameParams.editableUntil
        likeIconColor = frameParams.likeIconColor
        likeIconHighlightColor = frameParams.likeIconHighlightColor
        flagIconColor = frameParams.flagIconColor
        flagIconHighlightColor = frameParams.flagIconHighlightColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MECommentFrameParams) return false
        // Defers to the parent comparison first, so two instances are equal only if the inherited
        // fields also match.
        if (!super.equals(other)) return false

        if (status != other.status) return false
        if (editableUntil != other.editableUntil) return false
        if (likeIconColor != other.likeIconColor) return false
        if (likeIconHighlightColor != other.likeIconHighlightColor) return false
        if (flagIconColor != other.flagIconColor) return false
        if (flagIconHighlightColor != other.flagIconHighlightColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the parent hash with Objects.hash over the same six fields that equals compares,
        // so equal objects get equal hashes. Null fields count as 0 inside Objects.hash.
        result = 31 * result + Objects.hash(status, editableUntil, likeIconColor,
                likeIconHighlightColor, flagIconColor, flagIconHighlightColor)
        return result
    }
}
