/*
 * Lets the user post a Coral comment, but only after a login check. When each view holder is
 * built, it injects an AuthAPI through the application's component. The post action's execute
 * passes that AuthAPI to handleLogin and runs the base post only when handleLogin returns true.
 * Post errors show the exception message, or a string resource when there is none. After a new
 * comment, the hosting activity finishes with RESULT_OK.
 */
package com.news.metroreel.comments.frames

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newskit.comments.coral.frames.CoralNewCommentFrame
import com.sylavel.newskit.comments.coral.params.CoralNewCommentFrameParams
import com.sylavel.newskit.comments.params.NewCommentFrameParams

import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class MENewCommentFrame(context: Context, params: MECoralNewCommentFrameParams) : CoralNewCommentFrame(context, params) {

	/**
	 * Holds the field-injected AuthAPI, which is lateinit, so reading it before injection throws
	 * UninitializedPropertyAccessException.
	 */
	class MEInjected {
		@Inject
		lateinit var authAPI: AuthAPI
	}

	class ViewHolder(itemView: View) : CoralNewCommentFrame.BaseViewHolder<MENewCommentFrame>(itemView) {
		private val injected = MEInjected()
		/**
		 * Reads through injected on every access, so it is only usable after init has run.
		 */
		private val authAPI: AuthAPI get() = injected.authAPI

		/**
		 * The application context must be an MEApp, or this cast throws while the holder is being
		 * built.
		 */
		init {
			(itemView.context.applicationContext as MEApp).component.inject(injected)
		}

		override fun postCommentAction(params: NewCommentFrameParams): CoralPostComment {
			return PostComment(params as CoralNewCommentFrameParams)
		}

		/**
		 * The view's context must be an Activity, and the result is set before finish so the
		 * caller receives RESULT_OK.
		 */
		override fun onNewComment() {
			(itemView.context as Activity).run {
				setResult(Activity.RESULT_OK)
				finish()
			}
		}

		fun postNewComment(params: NewCommentFrameParams) {
			// Runs the holder's current post action, and does nothing when there is none.
			postCommentAction?.execute()
		}

		private inner class PostComment(params: CoralNewCommentFrameParams) : CoralPostComment(params) {
			override fun error(exception: Exception) {
				super.error(exception)
				// The base error handling runs before the message is shown.
				this@ViewHolder.showError(exception.message ?: this@ViewHolder.itemView.context.getString(R.string.comment_error_coral_api))
			}

			override fun execute() {
				// Posting only goes ahead once the user is logged in
				if (this@ViewHolder.handleLogin(authAPI)) super.execute()
			}
		}
	}

	object Factory : BaseFactory<MECoralNewCommentFrameParams>() {
		/**
		 * Ties this factory to MECoralNewCommentFrameParams, the type that make receives.
		 */
		override fun paramClass(): Class<MECoralNewCommentFrameParams> {
			return MECoralNewCommentFrameParams::class.java
		}

		override fun make(context: Context, params: MECoralNewCommentFrameParams): MENewCommentFrame {
			return MENewCommentFrame(context, params)
		}
	}

	object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {
		override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
			return ViewHolder(makeView(inflater, parent, viewTypeId))
		}
	}
}
