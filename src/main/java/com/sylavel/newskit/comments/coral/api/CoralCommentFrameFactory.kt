/*
 * Narrows the return type of copy to CoralCommentFrameParams, so Coral callers need no cast; the
 * argument stays the base params type.
 */
package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.CommentFrameFactory
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams

interface CoralCommentFrameFactory : CommentFrameFactory {
    override fun copy(commentFrameParams: CommentFrameParams): CoralCommentFrameParams
}
