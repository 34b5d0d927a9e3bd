package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams

/** Coral frames are always made from Coral params: the list's template or a shown comment. */
class CoralCommentFrameFactoryImpl : CoralCommentFrameFactory {
    override fun copy(commentFrameParams: CommentFrameParams): CoralCommentFrameParams =
        CoralCommentFrameParams(commentFrameParams as CoralCommentFrameParams)
}
