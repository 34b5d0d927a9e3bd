/*
 * Shows a Coral comments list whose view holder loads comments through its own load action. That
 * action adds two things to the base behaviour. On error it shows the exception message, or a
 * string resource when there is no message. When a load returns no comments, it puts a
 * fixed-height empty-comments frame into the list instead of running the base transform. Factory
 * builds the frame for its params type, and ViewHolderFactory wraps each inflated view in a
 * ViewHolder.
 */
package com.news.metroreel.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import com.news.metroreel.R
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Height
import com.sylavel.newskit.comments.coral.frames.CoralCommentsListFrame
import com.sylavel.newskit.comments.coral.params.BaseCoralCommentsListFrameParams
import com.sylavel.newskit.comments.params.BaseCommentsListFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.comments.util.CommentUtils

class MECommentsListFrame(context: Context, params: MECommentsListFrameParams)
	: CoralCommentsListFrame(context, params) {

	class ViewHolder(itemView: View) : CoralCommentsListFrame.BaseViewHolder(itemView) {
		companion object {
			/**
			 * Height of the empty-comments placeholder, given as a dp string to Height.
			 */
			private const val HEIGHT = "438dp"

			/**
			 * Builds a new placeholder params object on each call, so each empty result gets its
			 * own instance.
			 */
			private fun noCommentsFrame(): FrameParams {
				return MEEmptyCommentsFrameParams(3).apply {
					height = Height(HEIGHT)
				}
			}
		}

		/**
		 * The cast throws ClassCastException unless the list params are Coral list params.
		 */
		override fun loadCommentsAction(params: BaseCommentsListFrameParams<*>): CoralLoadComments {
			return LoadComments(params as BaseCoralCommentsListFrameParams<*>)
		}

		private inner class LoadComments(params: BaseCoralCommentsListFrameParams<*>) : CoralLoadComments(params) {

			override fun error(exception: Exception) {
				// The base error handling runs first, then the message is shown on this holder.
				super.error(exception)
				this@ViewHolder.showError(exception.message ?: this@ViewHolder.itemView.context.getString(R.string.comment_error_coral_api))
			}

			override fun transform(currentList: List<FrameParams>, result: List<CommentFrameParams>): List<FrameParams> {
				// With no comments, a placeholder frame is injected instead
				return if (result.isNotEmpty()) super.transform(currentList, result) else {
					// The list keeps its current frames, and only the single placeholder is
					// injected for these params.
					CommentUtils.injectFrames(currentList, params, listOf(noCommentsFrame()))
				}
			}
		}
	}

	object Factory : BaseFactory<MECommentsListFrameParams>() {
		/**
		 * Ties this factory to MECommentsListFrameParams, the type that make receives.
		 */
		override fun paramClass(): Class<MECommentsListFrameParams> {
			return MECommentsListFrameParams::class.java
		}

		override fun make(context: Context, params: MECommentsListFrameParams): MECommentsListFrame {
			return MECommentsListFrame(context, params)
		}
	}

	object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {
		override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
			return ViewHolder(makeView(inflater, parent, viewTypeId))
		}
	}
}
