/*
 * Narrows CommentAction to CommentFrameParams, leaving only the argument type open.
 */
package com.sylavel.newskit.comments.frames

import com.sylavel.newskit.comments.params.CommentFrameParams

abstract class SingleCommentAction<ARGUMENTS>(params: CommentFrameParams) :
    CommentAction<ARGUMENTS, CommentFrameParams>(params)
