/*
 * Defines the suspending comment operations: fetching comments from a template, loading or hiding
 * replies, posting, flagging, and liking or unliking. Operations that change a comment take its
 * current params and return updated params, replies come back paired with the parent, and posting
 * and flagging return nothing.
 */
package com.sylavel.newskit.comments.api

import com.sylavel.newskit.comments.params.CommentFrameParams

interface CommentService {
    suspend fun comments(
        templateParams: CommentFrameParams,
        args: CommentsArgs
    ): List<CommentFrameParams>

    suspend fun commentReplies(
        params: CommentFrameParams,
        args: CommentRepliesArgs
    ): Pair<CommentFrameParams, List<CommentFrameParams>>

    suspend fun hideCommentReplies(
        params: CommentFrameParams,
        args: HideCommentRepliesArgs
    ): CommentFrameParams

    suspend fun newComment(
        args: NewCommentArgs
    )

    suspend fun flag(
        args: FlagCommentArgs
    )

    suspend fun like(
        params: CommentFrameParams,
        args: LikeCommentArgs
    ): CommentFrameParams

    suspend fun unlike(
        params: CommentFrameParams,
        args: UnlikeCommentArgs
    ): CommentFrameParams
}
