package com.sylavel.newskit.comments.api

import com.sylavel.newskit.comments.params.CommentFrameParams

/**
 * Makes the params of a new comment frame from a template or from the frame it replaces; the
 * services fill the copy, never the params a frame already shows.
 */
interface CommentFrameFactory {
    fun copy(commentFrameParams: CommentFrameParams): CommentFrameParams
}
