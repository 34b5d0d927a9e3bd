/*
 * Specialises the comments list frame for Coral. The factory builds a list frame from
 * CoralCommentsListFrameParams, and the view holder's load action turns the params' article id
 * into CoralCommentsArgs. The frame constructor accepts any BaseCoralCommentsListFrameParams, so
 * subclasses with their own params type can reuse it through the open BaseFactory and
 * BaseViewHolder.
 */
package com.sylavel.newskit.comments.coral.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylavel.newskit.comments.api.CommentsArgs
import com.sylavel.newskit.comments.coral.api.CoralCommentsArgs
import com.sylavel.newskit.comments.coral.params.BaseCoralCommentsListFrameParams
import com.sylavel.newskit.comments.coral.params.CoralCommentsListFrameParams
import com.sylavel.newskit.comments.frames.CommentsListFrame
import com.sylavel.newskit.comments.params.BaseCommentsListFrameParams

open class CoralCommentsListFrame(context: Context, params: BaseCoralCommentsListFrameParams<*>) :
    CommentsListFrame(context, params) {

    /**
     * Singleton factory that creates a new list frame for each CoralCommentsListFrameParams it
     * receives.
     */
    object Factory : BaseFactory<CoralCommentsListFrameParams>() {

        override fun paramClass() = CoralCommentsListFrameParams::class.java

        override fun make(context: Context, params: CoralCommentsListFrameParams) =
            CoralCommentsListFrame(context, params)

    }

    object ViewHolderFactory : BaseViewHolderFactory<CoralCommentsListFrame.ViewHolder>() {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): CoralCommentsListFrame.ViewHolder {
            return CoralCommentsListFrame.ViewHolder(makeView(inflater, parent, viewTypeId))
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The cast requires that this holder is only given Coral list params, since the load
         * action reads the article id from them.
         */
        override fun loadCommentsAction(params: BaseCommentsListFrameParams<*>): CommentsListFrame.BaseViewHolder.LoadCommentsAction =
            CoralLoadComments((params as BaseCoralCommentsListFrameParams<*>))
    }

    abstract class BaseViewHolder(itemView: View) : CommentsListFrame.BaseViewHolder(itemView) {

        open inner class CoralLoadComments(protected val coralParams: BaseCoralCommentsListFrameParams<*>) :
            CommentsListFrame.BaseViewHolder.LoadCommentsAction(coralParams) {
            /**
             * Only the article id goes into the request; the other fields of the list params are
             * not passed on.
             */
            override val arguments: CommentsArgs get() = CoralCommentsArgs(coralParams.articleId)
        }
    }

    /**
     * Bounding T by the Coral list params type keeps every subclass factory compatible with the
     * frame constructor's parameter type.
     */
    abstract class BaseFactory<T : BaseCoralCommentsListFrameParams<*>> : CommentsListFrame.BaseFactory<T>()

    abstract class BaseViewHolderFactory<T : BaseViewHolder> : CommentsListFrame.BaseViewHolderFactory<T>()
}
