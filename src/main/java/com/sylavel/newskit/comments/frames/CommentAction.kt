/*
 * Fixes CommentsAction's params type to CommentFrameParams, for actions that work on comment
 * frames.
 */
package com.sylavel.newskit.comments.frames

import com.sylavel.newskit.comments.params.CommentFrameParams

abstract class CommentAction<ARGUMENTS, UPDATE_RESULT>(params: CommentFrameParams) :
    CommentsAction<CommentFrameParams, ARGUMENTS, UPDATE_RESULT>(params)
