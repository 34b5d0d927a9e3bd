/*
 * Describes the input for writing a new comment or a reply: the styling of the text field, its
 * placeholder text and the optional post button styling. The copy constructor builds new Text
 * objects from the source's Text fields.
 */
package com.sylavel.newskit.comments.params

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

/**
 * Parameters related to posting new comment or replying to existing comment
 */
open class NewCommentFrameParams : FrameParams {
    /**
     * Text input styling
     */
    lateinit var commentInput: Text
    /**
     * Placeholder text for input
     */
    lateinit var hint: String
    /**
     * Styling for post button
     */
    var postButtonText: Text? = null

    constructor()

    constructor(frameParams: NewCommentFrameParams) : super(frameParams) {
        commentInput = Text(frameParams.commentInput)
        hint = frameParams.hint
        postButtonText = frameParams.postButtonText?.let { Text(it) }
    }

    /**
     * Beyond the base comparison this checks only hint and postButtonText and leaves commentInput
     * out. hashCode uses the same two fields, so equal instances still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCommentFrameParams) return false
        if (!super.equals(other)) return false

        if (hint != other.hint) return false
        if (postButtonText != other.postButtonText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(hint, postButtonText)
        return result
    }
}
