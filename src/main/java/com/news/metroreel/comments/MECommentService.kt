/*
 * Wraps Coral's callback-based comment repository in suspend functions for flagging and editing
 * comments, and fills frame params from a returned Comment. flag and editComment each turn a
 * single repository callback into a suspendCoroutine result or exception. editComment passes the
 * edited Comment through factory.copy and populate. populate fills the shared Coral fields plus
 * the status and edit deadline held only by MECommentFrameParams.
 */
package com.news.metroreel.comments

import com.news.metroreel.comments.frames.MECommentFrameParams
import com.sylavel.api.content.comments.LanneNiaMutation
import com.sylavel.api.content.comments.PostFlagMutation
import com.sylavel.api.content.comments.type.COMMENT_STATUS
import com.sylavel.coraltalk.model.ActionSummaryType
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.api.FlagCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralCommentService
import com.sylavel.newskit.comments.coral.api.CoralFlagCommentArgs
import com.sylavel.newskit.comments.coral.api.UnknownCoralException
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class MECommentService(
    commentFactory: MECommentFrameFactory,
    commentRepository: CoralCommentRepository
) : CoralCommentService(commentFactory, commentRepository) {

    /**
     * args must be a CoralFlagCommentArgs; any other type fails the cast with ClassCastException
     * before any request is sent.
     */
    override suspend fun flag(args: FlagCommentArgs) {
        return suspendCoroutine { continuation ->
            val coralArgs = args as CoralFlagCommentArgs
            // One callback serves both repository calls, so flag and disagree results are resolved
            // the same way.
            fun onFlagCompleted(result: Any?) {
                // Either success type completes normally, so a disagreement counts as a finished
                // flag for callers.
                if (result is PostFlagMutation.Flag || result is LanneNiaMutation.Dontagree) {
                    continuation.resume(Unit)
                } else if (result.toString() == ERROR_ALREADY_EXIST) {
                    continuation.resumeWithException(
                        AlreadyFlaggedCoralException(
                            "You have already flagged this comment."
                        )
                    )
                } else {
                    // Exceptions pass through unchanged; any other value, including null, is
                    // wrapped in UnknownCoralException.
                    continuation.resumeWithException(
                        (result as? Exception) ?: UnknownCoralException(result)
                    )
                }
            }
            // A null reason is sent as a disagreement through lanneNia instead of a flag.
            if (coralArgs.reason != null) {
                commentRepository.postFlag(
                    coralArgs.commentId,
                    coralArgs.message,
                    coralArgs.reason!!,
                    coralArgs.itemType,
                    ::onFlagCompleted
                )
            } else {
                commentRepository.lanneNia(
                    coralArgs.commentId,
                    coralArgs.message,
                    coralArgs.itemType,
                    ::onFlagCompleted
                )
            }
        }
    }

    /**
     * Sends the edited body, then builds frame params from the returned Comment on a copy made by
     * factory, keeping the root comment id from params.
     */
    suspend fun editComment(
        params: CoralCommentFrameParams,
        args: CoralEditCommentArgs
    ): CoralCommentFrameParams {
        return suspendCoroutine { continuation ->
            commentRepository.editComment(
                args.commentId,
                args.articleId,
                args.editedBody
            ) { result ->
                if (result is Comment) {
                    continuation.resume(
                        factory.copy(params).populate(
                            result,
                            args.articleId,
                            params.rootCommentId
                        )
                    )
                } else {
                    // Any non-Comment result fails the call; values that are not exceptions are
                    // wrapped in UnknownCoralException.
                    continuation.resumeWithException(
                        (result as? Exception) ?: UnknownCoralException(
                            result
                        )
                    )
                }
            }
        }
    }

    /**
     * Overwrites the receiver's fields from comment and returns that same object. A missing
     * display name or body becomes empty text.
     */
    override fun CoralCommentFrameParams.populate(
        comment: Comment,
        assetId: String,
        rootId: String?
    ): CoralCommentFrameParams {
        author.text = comment.user.displayName ?: ""
        parentCommentId = comment.parent?.id
        date.text = comment.createdAt
        body.text = comment.body ?: ""
        level = comment.level
        commentId = comment.id
        rootCommentId = rootId
        articleId = assetId
        // Keeps the current showReplies value only for a top-level comment (level 0) with a
        // non-empty reply page; otherwise it becomes null, so a level 1 comment with replies gets
        // null.
        showReplies = showReplies.takeIf {
            comment.replyPage?.comments?.isEmpty() == false
                && level == 0
        }
        // Only the first like summary counts; with none, likesCount is 0, isLiked is false and
        // unlikeId is null. A present currentUser marks the comment as liked, and its id is kept
        // as unlikeId.
        val actionSummary = comment.actionSummaries?.firstOrNull {
            it?.typename == ActionSummaryType.LikeActionSummary.name
        }
        likesCount = actionSummary?.count ?: 0
        unlikeId = actionSummary?.currentUser?.id
        isLiked = actionSummary?.currentUser != null
        (this as MECommentFrameParams).apply {
            // The receiver must be an MECommentFrameParams, as MECommentFrameFactory.copy returns;
            // the cast throws ClassCastException for any other params type.
            status = COMMENT_STATUS.safeValueOf(comment.status.rawValue)
            editableUntil = comment.editing?.editableUntil
        }
        return this
    }

    companion object {
        /**
         * Compared with result.toString() in flag to detect a duplicate flag.
         */
        private const val ERROR_ALREADY_EXIST = "ALREADY_EXISTS"
    }
}
