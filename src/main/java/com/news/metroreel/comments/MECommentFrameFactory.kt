/*
 * Narrows the Coral frame factory so that copying frame params returns the app's
 * MECommentFrameParams type.
 */
package com.news.metroreel.comments

import com.news.metroreel.comments.frames.MECommentFrameParams
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory
import com.sylavel.newskit.comments.params.CommentFrameParams

interface MECommentFrameFactory : CoralCommentFrameFactory {
    override fun copy(commentFrameParams: CommentFrameParams): MECommentFrameParams
}
