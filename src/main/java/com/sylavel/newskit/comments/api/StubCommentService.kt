/*
 * Implements CommentService as a stateless singleton in which each of the seven operations throws
 * UnsupportedOperationException without a message instead of returning data. Because it holds
 * nothing, one instance can be shared across callers; code that receives it in place of a working
 * service fails on its first suspend call, so any path reaching it must catch the exception.
 */
package com.sylavel.newskit.comments.api

import com.sylavel.newskit.comments.params.CommentFrameParams

object StubCommentService : CommentService {
    override suspend fun comments(
        templateParams: CommentFrameParams,
        args: CommentsArgs
    ): List<CommentFrameParams> {
        throw UnsupportedOperationException()
    }

    override suspend fun commentReplies(
        params: CommentFrameParams,
        args: CommentRepliesArgs
    ): Pair<CommentFrameParams, List<CommentFrameParams>> {
        throw UnsupportedOperationException()
    }

    override suspend fun hideCommentReplies(
        params: CommentFrameParams,
        args: HideCommentRepliesArgs
    ): CommentFrameParams {
        throw UnsupportedOperationException()
    }

    override suspend fun newComment(args: NewCommentArgs) {
        throw UnsupportedOperationException()
    }

    override suspend fun flag(args: FlagCommentArgs) {
        throw UnsupportedOperationException()
    }

    override suspend fun like(params: CommentFrameParams, args: LikeCommentArgs): CommentFrameParams {
        throw UnsupportedOperationException()
    }

    override suspend fun unlike(params: CommentFrameParams, args: UnlikeCommentArgs): CommentFrameParams {
        throw UnsupportedOperationException()
    }
}
