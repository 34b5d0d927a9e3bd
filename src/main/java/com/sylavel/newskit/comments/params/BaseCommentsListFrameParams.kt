package com.sylavel.newskit.comments.params

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.data.api.model.DividerFrameParams
import java.util.Objects

/**
 * Base class for comments params. Contains dividerFrameParams used to draw dividers between comments and commentFrameParams used as template for comment frame
 */
abstract class BaseCommentsListFrameParams<T : CommentFrameParams> : FrameParams() {
    /**
     * Frame params for drawing divider
     */
    var templateDividerFrame: DividerFrameParams? = null
    /**
     * Frame params for drawing comment. This is template comment frame
     */
    lateinit var templateCommentFrame: T

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection is needed because the type argument is erased at runtime, so lists
        // with different comment frame types compare only by their frames.
        if (other !is BaseCommentsListFrameParams<*>) return false
        if (!super.equals(other)) return false

        if (templateDividerFrame != other.templateDividerFrame) return false
        if (templateCommentFrame != other.templateCommentFrame) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Reading templateCommentFrame here, or in equals, throws if it was never assigned.
        result = 31 * result + Objects.hash(templateDividerFrame, templateCommentFrame)
        return result
    }
}
