/*
 * Specialises the generic comment frame for Coral. Its factory builds frames from
 * CoralCommentFrameParams, and its view holder turns each user action (flag, like, unlike, show
 * replies) into a Coral-specific argument object. The action classes are inner classes of the
 * holder. Each action builds its arguments in a getter, so the params are read again on every
 * access. Open generic base factory and view holder classes let subclasses use their own params
 * type and override single actions.
 */
package com.sylavel.newskit.comments.coral.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.FLAG_REASON
import com.sylavel.newskit.comments.api.CommentRepliesArgs
import com.sylavel.newskit.comments.api.FlagCommentArgs
import com.sylavel.newskit.comments.api.LikeCommentArgs
import com.sylavel.newskit.comments.api.UnlikeCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralCommentRepliesArgs
import com.sylavel.newskit.comments.coral.api.CoralFlagCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralLikeCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralUnlikeCommentArgs
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import com.sylavel.newskit.comments.frames.CommentFrame
import com.sylavel.newskit.comments.params.CommentFrameParams

open class CoralCommentFrame(
    context: Context,
    params: CoralCommentFrameParams
) : CommentFrame(context, params) {

    /**
     * Singleton factory tied to CoralCommentFrameParams, which creates a new CoralCommentFrame for
     * each params object it is given.
     */
    object Factory : BaseFactory<CoralCommentFrameParams>() {

        override fun paramClass() = CoralCommentFrameParams::class.java

        override fun make(context: Context, params: CoralCommentFrameParams) =
            CoralCommentFrame(context, params)

    }

    /**
     * Wraps the view that the base class's makeView inflates for the given view type in this
     * file's concrete ViewHolder.
     */
    object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            return ViewHolder(makeView(inflater, parent, viewTypeId))
        }
    }

    /**
     * Flag and like actions accept any CommentFrameParams. Unlike and show-replies cast to
     * CoralCommentFrameParams because they read unlikeId and articleId, so those two must only
     * receive Coral params.
     */
    class ViewHolder(itemView: View) : BaseViewHolder<CoralCommentFrame>(itemView) {

        override fun flagCommentAction(params: CommentFrameParams): CommentFrame.BaseViewHolder<CoralCommentFrame>.FlagCommentAction =
            CoralFlagComment(params)

        override fun likeAction(params: CommentFrameParams): CommentFrame.BaseViewHolder<CoralCommentFrame>.LikeCommentAction =
            CoralLikeComment(params)

        override fun unlikeAction(params: CommentFrameParams): CommentFrame.BaseViewHolder<CoralCommentFrame>.UnlikeCommentAction =
            CoralUnlikeComment(params as CoralCommentFrameParams)

        override fun showRepliesAction(params: CommentFrameParams): CommentFrame.BaseViewHolder<CoralCommentFrame>.ShowRepliesAction =
            CoralShowReplies(params as CoralCommentFrameParams)

        override fun reply(frame: CommentFrame) {
            // NOP
        }
    }

    /**
     * Generic over the frame type so that subclasses of CoralCommentFrame can reuse the Coral
     * actions.
     */
    abstract class BaseViewHolder<T : CoralCommentFrame>(itemView: View) : CommentFrame.BaseViewHolder<T>(itemView) {

        open inner class CoralFlagComment(params: CommentFrameParams) : CommentFrame.BaseViewHolder<T>.FlagCommentAction(params) {
            /**
             * Every flag built here uses reason COMMENT_OTHER and item type COMMENTS, whichever
             * comment it targets; only the comment id varies.
             */
            override val arguments: FlagCommentArgs get() = CoralFlagCommentArgs(
                params.commentId,
                "",
                FLAG_REASON.COMMENT_OTHER,
                ACTION_ITEM_TYPE.COMMENTS
            )
        }

        open inner class CoralLikeComment(params: CommentFrameParams) : CommentFrame.BaseViewHolder<T>.LikeCommentAction(params) {
            override val arguments: LikeCommentArgs get() = CoralLikeCommentArgs(params.commentId)
        }

        open inner class CoralUnlikeComment(protected val coralParams: CoralCommentFrameParams) : CommentFrame.BaseViewHolder<T>.UnlikeCommentAction(coralParams) {
            /**
             * When the params hold no unlikeId, the arguments carry null.
             */
            override val arguments: UnlikeCommentArgs get() = CoralUnlikeCommentArgs(unlikeId = coralParams.unlikeId)
        }

        open inner class CoralShowReplies(protected val coralParams: CoralCommentFrameParams) : CommentFrame.BaseViewHolder<T>.ShowRepliesAction(coralParams){
            /**
             * Replies are requested by the article id together with the parent comment's id, both
             * read from the Coral params.
             */
            override val arguments: CommentRepliesArgs get() {
                return CoralCommentRepliesArgs(
                    coralParams.articleId,
                    coralParams.commentId
                )
            }
        }
    }

    /**
     * Restricting T to Coral params means subclass factories can only produce frames from Coral
     * params types.
     */
    abstract class BaseFactory<T : CoralCommentFrameParams> : CommentFrame.BaseFactory<T>()

    abstract class BaseViewHolderFactory<T : BaseViewHolder<*>> : CommentFrame.BaseViewHolderFactory<T>()
}
