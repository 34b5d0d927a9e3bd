/*
 * Adapts a callback-based comment repository to the suspending CommentService interface. Each
 * operation casts its generic args to the matching Coral subtype, then calls one repository method
 * inside suspendCoroutine and resumes once from the callback. A callback value that is an
 * Exception is rethrown as is; any other failure value is wrapped in UnknownCoralException.
 * Results are built on factory.copy of the passed params, and fetched comments are filled in by
 * populate.
 */
package com.sylavel.newskit.comments.coral.api

import com.sylavel.api.content.comments.LanneNiaMutation
import com.sylavel.api.content.comments.PostFlagMutation
import com.sylavel.api.content.comments.type.SORT_COMMENTS_BY
import com.sylavel.api.content.comments.type.SORT_ORDER
import com.sylavel.coraltalk.model.ActionSummaryType
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.LikeAction
import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.api.CommentRepliesArgs
import com.sylavel.newskit.comments.api.CommentService
import com.sylavel.newskit.comments.api.CommentsArgs
import com.sylavel.newskit.comments.api.FlagCommentArgs
import com.sylavel.newskit.comments.api.HideCommentRepliesArgs
import com.sylavel.newskit.comments.api.LikeCommentArgs
import com.sylavel.newskit.comments.api.NewCommentArgs
import com.sylavel.newskit.comments.api.UnlikeCommentArgs
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class CoralCommentService(
    val factory: CoralCommentFrameFactory,
    protected val commentRepository: CoralCommentRepository
) : CommentService {

    override suspend fun flag(
        args: FlagCommentArgs
    ): Unit {
        // The cast throws ClassCastException if a non-Coral args object is passed; the other
        // operations cast their args the same way.
        args as CoralFlagCommentArgs
        return suspendCoroutine {
            // Either mutation result counts as success, so both repository calls below can share
            // this callback.
            val callback = { response: Any? ->
                when (response) {
                    is PostFlagMutation.Flag,
                    is LanneNiaMutation.Dontagree -> {
                        it.resume(Unit)
                    }
                    else -> {
                        it.resumeWithException(response as? Exception ?: UnknownCoralException(response))
                    }
                }
            }
            // A reason selects postFlag; without one, lanneNia is called, and it takes no reason
            // argument.
            if (args.reason != null) {
                commentRepository
                    .postFlag(
                        args.commentId,
                        args.message,
                        args.reason,
                        args.itemType,
                        callback
                    )
            } else {
                commentRepository
                    .lanneNia(
                        args.commentId,
                        args.message,
                        args.itemType,
                        callback
                    )
            }
        }
    }

    /**
     * No repository call is made and args is unused; the copy only switches isShowingReplies off.
     */
    override suspend fun hideCommentReplies(
        params: CommentFrameParams,
        args: HideCommentRepliesArgs
    ): CommentFrameParams =
        factory.copy(params).apply { isShowingReplies = false }

    override suspend fun commentReplies(
        params: CommentFrameParams,
        args: CommentRepliesArgs
    ): Pair<CommentFrameParams, List<CommentFrameParams>> {
        args as CoralCommentRepliesArgs
        return suspendCoroutine {
            // Loads the replies under args.commentId oldest first by creation time, with
            // args.limit passed through and the fourth argument null.
            commentRepository
                .loadMoreComments(
                    args.articleId,
                    args.commentId,
                    args.limit,
                    null,
                    SORT_ORDER.ASC,
                    SORT_COMMENTS_BY.CREATED_AT
                ) { commentsPage, ex ->
                    if (ex != null) {
                        it.resumeWithException(ex as? Exception ?: UnknownCoralException(ex))
                    } else {
                        // Each comment on the page is set to level 1 before it is flattened, so
                        // its own replies come out at 2, 3 and so on. For example, a page [A with
                        // reply B] becomes [A at level 1, B at level 2], in that order.
                        val replies = commentsPage?.comments?.flatMap { comment ->
                            comment.level = 1
                            comment.flatMapReplies()
                                .map {
                                    factory
                                        .copy(params)
                                        .populate(
                                            it,
                                            args.articleId,
                                            args.commentId
                                        )
                                }
                        } ?: emptyList()
                        // The parent params come back with isShowingReplies on, paired with the
                        // flattened replies. A null page still succeeds, with an empty list.
                        val newParams = factory.copy(params).apply {
                            isShowingReplies = true
                        }
                        it.resume((newParams to replies))
                    }
                }
        }
    }

    override suspend fun comments(
        templateParams: CommentFrameParams,
        args: CommentsArgs
    ): List<CommentFrameParams> {
        args as CoralCommentsArgs
        // Loads top-level comments for the article newest first; unlike commentReplies, no comment
        // id is passed.
        return suspendCoroutine { continuation ->
            commentRepository
                .loadMoreComments(
                    args.articleId,
                    null,
                    args.limit,
                    null,
                    SORT_ORDER.DESC,
                    SORT_COMMENTS_BY.CREATED_AT
                ) { commentsPage, ex ->
                    if (ex != null) {
                        continuation.resumeWithException(ex as? Exception ?: UnknownCoralException(ex))
                    } else {
                        // Levels are not set here, so populate uses each comment's level as it
                        // comes from the repository.
                        val comments = commentsPage?.comments?.map {
                            factory.copy(templateParams).populate(
                                it,
                                args.articleId
                            )
                        } ?: emptyList()
                        continuation.resume(comments)
                    }
                }
        }
    }

    override suspend fun like(
        params: CommentFrameParams,
        args: LikeCommentArgs
    ): CommentFrameParams {
        args as CoralLikeCommentArgs
        return suspendCoroutine {
            // Success is detected only by the LikeAction type. Its id is kept as unlikeId so that
            // a later unlike can pass it back.
            commentRepository.likeComment(args.commentId) { objQ ->
                if (objQ is LikeAction) {
                    val newParams = factory.copy(params).apply {
                        // The count is incremented from the caller's params, not re-read from the
                        // server; for example, 4 likes becomes 5.
                        likesCount = params.likesCount + 1
                        unlikeId = objQ.id
                        isLiked = true
                    }
                    it.resume(newParams)
                } else {
                    it.resumeWithException(objQ as? Exception ?: UnknownCoralException(objQ))
                }
            }
        }
    }

    override suspend fun newComment(
        args: NewCommentArgs
    ): Unit {
        args as CoralNewCommentArgs
        return suspendCoroutine {
            // Only a Comment result counts as success. The created comment itself is discarded,
            // and callers get Unit.
            commentRepository.createComment(args.articleId, args.parentCommentId, args.body) { queryResult ->
                if (queryResult is Comment) {
                    it.resume(Unit)
                } else {
                    it.resumeWithException(queryResult as? Exception ?: UnknownCoralException(queryResult))

                }
            }
        }
    }

    override suspend fun unlike(
        params: CommentFrameParams,
        args: UnlikeCommentArgs
    ): CommentFrameParams {
        args as CoralUnlikeCommentArgs
        return suspendCoroutine {
            // A null or empty unlikeId fails at once, before any repository call.
            if (args.unlikeId.isNullOrEmpty()) {
                it.resumeWithException(IllegalArgumentException("unlikeId is not set"))
            } else {
                commentRepository.unlikeComment(args.unlikeId) { query ->
                    if (query == args.unlikeId) {
                        val newParams = factory.copy(params).apply {
                            // The count is decremented locally, for example from 5 to 4, with no
                            // floor at zero.
                            likesCount = params.likesCount - 1
                            unlikeId = null
                            isLiked = false
                        }
                        it.resume(newParams)
                    } else {
                        it.resumeWithException(query as? Exception ?: UnknownCoralException(query))
                    }
                }
            }
        }
    }

    // Flattens the reply tree depth-first; each reply gets its parent's level plus one.
    protected fun Comment.flatMapReplies(): List<Comment> {
        val children = replyPage?.comments?.flatMap { it.apply { level = this@flatMapReplies.level + 1 }.flatMapReplies() }
            ?: emptyList<Comment>()
        // A comment with no replyPage yields a list holding just itself; otherwise it comes before
        // all its descendants.
        return listOf(this) + children
    }

    protected open fun CoralCommentFrameParams.populate(
        comment: Comment,
        assetId: String,
        rootId: String? = null
    ): CoralCommentFrameParams {
        // A missing display name or body becomes an empty string rather than null.
        this.author.text = comment.user.displayName ?: ""
        this.parentCommentId = comment.parent?.id
        this.date.text = comment.createdAt
        this.body.text = comment.body ?: ""
        this.level = comment.level
        this.commentId = comment.id
        this.rootCommentId = rootId
        this.articleId = assetId
        val replies = comment.replyPage?.comments

        // Only level-0 comments with at least one loaded reply keep their showReplies value.
        // Nested comments, or comments without replies, get null; for example, a level-1 reply
        // always gets null.
        this.showReplies =
            if (replies.isNullOrEmpty() || level != 0)
                null
            else
                showReplies


        // The first summary whose typename matches LikeActionSummary supplies the likes. If there
        // is none, the comment shows 0 likes, no unlikeId and not liked. A present currentUser
        // marks it liked, and that user's id becomes unlikeId.
        comment.actionSummaries?.firstOrNull {
            it?.typename == ActionSummaryType.LikeActionSummary.name
        }.let {
            this.likesCount = it?.count ?: 0
            this.unlikeId = it?.currentUser?.id
            this.isLiked = it?.currentUser != null
        }

        return this
    }
}
