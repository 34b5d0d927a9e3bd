/*
 * Passes the given params to the CommentFrameParams copy constructor, so each call returns a new
 * object.
 */
package com.sylavel.newskit.comments.api

import com.sylavel.newskit.comments.params.CommentFrameParams

class CommentFrameFactoryIml : CommentFrameFactory {
    override fun copy(commentFrameParams: CommentFrameParams): CommentFrameParams =
        CommentFrameParams(commentFrameParams)
}
