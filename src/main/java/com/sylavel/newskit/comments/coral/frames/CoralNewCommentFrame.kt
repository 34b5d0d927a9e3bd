/*
 * Supplies the Coral variant of the new-comment frame: Factory builds the frame from
 * CoralNewCommentFrameParams, and ViewHolderFactory inflates the item view and wraps it in
 * ViewHolder. ViewHolder turns the frame's params into a CoralPostComment action. That action
 * packages the article id, the typed text and the optional parent comment id as
 * CoralNewCommentArgs whenever the base action asks for its arguments.
 */
package com.sylavel.newskit.comments.coral.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylavel.newskit.comments.api.NewCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralNewCommentArgs
import com.sylavel.newskit.comments.coral.params.CoralNewCommentFrameParams
import com.sylavel.newskit.comments.frames.NewCommentFrame
import com.sylavel.newskit.comments.params.NewCommentFrameParams

open class CoralNewCommentFrame(context: Context, params: CoralNewCommentFrameParams)
    : NewCommentFrame(context, params) {

    abstract class BaseFactory<T: CoralNewCommentFrameParams> : NewCommentFrame.BaseFactory<T>()

    object Factory : BaseFactory<CoralNewCommentFrameParams>() {
        override fun make(context: Context, params: CoralNewCommentFrameParams)
                : CoralNewCommentFrame = CoralNewCommentFrame(context, params)

        /**
         * Reports the params type this factory accepts, which is the same type it fixes as
         * BaseFactory's type argument.
         */
        override fun paramClass(): Class<CoralNewCommentFrameParams> = CoralNewCommentFrameParams::class.java
    }

    abstract class BaseViewHolderFactory<T: CoralNewCommentFrame.BaseViewHolder<*>>
        : NewCommentFrame.BaseViewHolderFactory<T>()

    object ViewHolderFactory : BaseViewHolderFactory<CoralNewCommentFrame.ViewHolder>() {

        override fun makeViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup,
                                    viewTypeId: String?): CoralNewCommentFrame.ViewHolder {

            val itemView = makeView(inflater, parent, viewTypeId)
            return CoralNewCommentFrame.ViewHolder(itemView)
        }
    }

    abstract class BaseViewHolder <T: CoralNewCommentFrame>(itemView: View)
        : NewCommentFrame.BaseViewHolder<T>(itemView) {

        open inner class CoralPostComment(protected val coralParams: CoralNewCommentFrameParams)
            : PostCommentAction(coralParams) {


            /**
             * A new object is built on every read, so the text is whatever the input holds at that
             * moment. A null parentCommentId is passed through unchanged.
             */
            override val arguments: NewCommentArgs get() {
                return CoralNewCommentArgs(
                        coralParams.articleId,
                        coralParams.commentInput.text,
                        coralParams.parentCommentId
                )
            }
        }
    }

    class ViewHolder(itemView: View)
        : BaseViewHolder<CoralNewCommentFrame>(itemView) {

        /**
         * The params must be CoralNewCommentFrameParams; any other NewCommentFrameParams makes the
         * cast throw ClassCastException.
         */
        override fun postCommentAction(params: NewCommentFrameParams)
                : PostCommentAction = CoralPostComment(params as CoralNewCommentFrameParams)
    }
}
