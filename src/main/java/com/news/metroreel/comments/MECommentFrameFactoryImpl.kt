/*
 * Copies comment frame params by casting them to MECommentFrameParams and passing them to its copy
 * constructor; any other params type throws ClassCastException.
 */
package com.news.metroreel.comments

import com.news.metroreel.comments.frames.MECommentFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams

class MECommentFrameFactoryImpl : MECommentFrameFactory {
    override fun copy(commentFrameParams: CommentFrameParams): MECommentFrameParams =
        MECommentFrameParams(commentFrameParams as MECommentFrameParams)
}
