/*
 * Shows one comment in a comment list and connects its buttons to the comment service, on top of
 * the Coral comment frame. `Factory` builds the frame and `ViewHolderFactory` inflates the row
 * layout. On each bind, `ViewHolder` picks between pending/edit controls and the flag button, then
 * tints the flag and like icons. Like, unlike, reply and flag run only when the login check
 * passes. Flag and edit first open a dialog, then listen on the frame's event bus for the matching
 * result event before sending a frames update to the container; those subscriptions are added to
 * `disposable`.
 */
package com.news.metroreel.comments.frames

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.comments.AlreadyFlaggedCoralException
import com.news.metroreel.comments.CommentEditedEvent
import com.news.metroreel.comments.CommentFlagBundleEvent
import com.news.metroreel.comments.CommentFlaggedEvent
import com.news.metroreel.comments.CoralEditCommentArgs
import com.news.metroreel.comments.FlagCommentBundle
import com.news.metroreel.comments.MECommentService
import com.news.metroreel.comments.MEEditCommentDialogFragment
import com.news.metroreel.comments.MEFlagCommentDialogFragment
import com.news.metroreel.comments.ui.MECommentsCollectionActivity
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.Container
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.COMMENT_STATUS
import com.sylavel.api.content.comments.type.FLAG_REASON
import com.sylavel.newskit.comments.api.FlagCommentArgs
import com.sylavel.newskit.comments.coral.api.CoralFlagCommentArgs
import com.sylavel.newskit.comments.coral.frames.CoralCommentFrame
import com.sylavel.newskit.comments.coral.params.CoralCommentFrameParams
import com.sylavel.newskit.comments.frames.CommentAction
import com.sylavel.newskit.comments.frames.CommentFrame
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.comments.util.CommentUtils
import com.sylavel.newskit.frame.DebouncedOnClickListener

import javax.inject.Inject

/**
 * Frame for a single comment; its params must be `MECommentFrameParams`, and the holder's `bind`
 * casts them to that type.
 */
class MECommentFrame(context: Context, params: MECommentFrameParams) :
    CoralCommentFrame(context, params) {

    /**
     * Makes a new frame from each params object; `paramClass` gives the params type this factory
     * accepts.
     */
    object Factory : BaseFactory<MECommentFrameParams>() {
        override fun paramClass() = MECommentFrameParams::class.java
        override fun make(context: Context, params: MECommentFrameParams): MECommentFrame {
            return MECommentFrame(context, params)
        }
    }

    object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // Inflates with `attachToRoot` false so the list can attach the row itself;
            // `viewTypeId` is not used.
            return ViewHolder(inflater.inflate(R.layout.frame_metros_comment, parent, false))
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder<MECommentFrame>(itemView) {
        /**
         * The cast needs the layout's flag view to be an `ImageButton`, or building the holder
         * throws `ClassCastException`.
         */
        val flagButton: ImageButton = viewFlag as ImageButton
        private val pendingView = itemView.findViewById<TextView>(R.id.comment_pending)
        private val editButton = itemView.findViewById<TextView>(R.id.comment_edit)
        /**
         * Set by `bind` only for the current user's pending comments and cleared by `unbind`. The
         * edit click uses a safe call, so while this is null a click does nothing.
         */
        private var editCommentAction: ViewHolder.EditComment? = null
        /**
         * Filled by the app component in `init`. `authAPI` and `name` read it only through
         * getters, so they work once injection has run.
         */
        private val injected = MEInjected()

        /**
         * Read on every access, so the profile name is current on each bind, and later profile
         * changes are seen by this holder.
         */
        private val name get() = authAPI.userProfile?.name

        init {
            (itemView.context.applicationContext as MEApp).component.inject(injected)
            // The debounced listener drops rapid repeat taps, so one burst of taps opens the edit
            // dialog once.
            editButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    editCommentAction?.execute()
                }
            })
        }

        override fun bind(frame: MECommentFrame) {
            super.bind(frame)
            val params = frame.params as MECommentFrameParams
            // Example: status `PREMOD`, author text "Sam" and profile name "Sam" show the pending
            // label and edit button and hide the flag. With no profile, `name` is null and this
            // branch is not taken for a non-null author.
            if(params.status == COMMENT_STATUS.PREMOD && params.author.text == name) {
                editCommentAction = editCommentAction(params)
                pendingView.visibility = View.VISIBLE
                editButton.visibility = View.VISIBLE
                flagButton.visibility = View.GONE
            } else {
                pendingView.visibility = View.GONE
                editButton.visibility = View.GONE
                flagButton.visibility = View.VISIBLE
            }

            // `Color.parseColor` throws `IllegalArgumentException` on a malformed string. A null
            // value leaves whatever filter the button already has.
            val flagIconColor = params.flagIconColor?.let { Color.parseColor(it) }

            if (flagIconColor != null) {
                // `BlendModeColorFilter` exists only from API 29 (Q); older devices get the same
                // `SRC_ATOP` tint through `PorterDuffColorFilter`.
                flagButton.setColorFilter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendModeColorFilter(
                    flagIconColor,
                    BlendMode.SRC_ATOP
                ) else PorterDuffColorFilter(flagIconColor, PorterDuff.Mode.SRC_ATOP))
            }

            val likeIconColor = params.likeIconColor?.let { Color.parseColor(it) }
            val likeIconHighlightColor = params.likeIconHighlightColor?.let { Color.parseColor(it) }

            // The like icon is fetched again and tinted on each bind. Example: `isLiked` true with
            // no highlight colour makes `color` null, so no drawable is set even when a base like
            // colour is given.
            tvLikes?.let {
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_comment_like)
                var color = likeIconColor
                if (params.isLiked == true) {
                    color = likeIconHighlightColor
                }
                if (drawable != null && color != null) {
                    drawable.setColorFilter(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                        else
                            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    )
                    // Without this call the tinted drawable would never show, since the tint was
                    // applied to a freshly fetched drawable and not to the one already on the
                    // view.
                    it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null) //this will set your drawable to left of the TextView
                }
            }
        }

        override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
            // Move the likes view's padding into its margins
            if(textView == tvLikes) {
                // Needs the likes view's parent to use margin layout params; otherwise the cast
                // throws.
                val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = textView.paddingStart
                layoutParams.marginEnd = textView.paddingEnd
                layoutParams.topMargin = textView.paddingTop
                layoutParams.bottomMargin = textView.paddingBottom

                // Padding is zeroed only after it has been copied, so the spacing stays the same
                // but is now held as margin.
                textView.setPaddingRelative(0,0,0,0)
            }
        }

        /**
         * These action factories cast the generic params. A params object of another type throws
         * `ClassCastException` when the action is created.
         */
        override fun flagCommentAction(params: CommentFrameParams): CoralFlagComment {
            return FlagComment(params as MECommentFrameParams)
        }

        override fun likeAction(params: CommentFrameParams): CoralLikeComment {
            return LikeComment(params as CoralCommentFrameParams)
        }

        override fun reply(frame: CommentFrame) {
            // Opens the new-comment screen only when `handleLogin` returns true, using this
            // comment's id as the parent. The row's context must be
            // `MECommentsCollectionActivity`.
            if (handleLogin(this, authAPI)) {
                (itemView.context as MECommentsCollectionActivity).launchNewCommentScreen(
                    frame.params.commentId
                )
            }
        }

        override fun showRepliesAction(params: CommentFrameParams): CoralShowReplies {
            return ShowReplies(params as CoralCommentFrameParams)
        }

        override fun unbind() {
            super.unbind()
            // Dropping the edit action means a click on a recycled row cannot edit the comment it
            // showed before.
            editCommentAction = null
        }

        override fun unlikeAction(params: CommentFrameParams): CoralUnlikeComment {
            return UnlikeComment(params as CoralCommentFrameParams)
        }

        override fun updateLevel(level: Int) {
            // Caps the nesting depth. Example: 5 becomes 3 and 2 stays 2; values below the cap,
            // negatives included, pass through unchanged.
            super.updateLevel(level.takeIf { it <= MAX_LEVEL } ?: MAX_LEVEL)
        }

        private fun editCommentAction(params: MECommentFrameParams): EditComment {
            return EditComment(params)
        }

        /**
         * Reads the injected `lateinit` field; reading it before injection throws
         * `UninitializedPropertyAccessException`.
         */
        private val authAPI get() = injected.authAPI

        private inner class ShowReplies(params: CoralCommentFrameParams) :
            CoralShowReplies(params) {
            override fun error(exception: Exception) {
                super.error(exception)
                // Shows the exception's own message, or the generic comment-API error string when
                // the message is null.
                showError(
                    exception.message ?: itemView.context.getString(R.string.comment_error_coral_api)
                )
            }
        }

        private inner class LikeComment(params: CoralCommentFrameParams) :
            CoralLikeComment(params) {

            override fun error(exception: Exception) {
                super.error(exception)
                showError(
                    exception.message ?: itemView.context.getString(R.string.comment_error_coral_api)
                )
            }

            override fun execute() {
                // The like is sent only after the login check passes; otherwise the base action
                // never runs.
                if (handleLogin(
                        this@ViewHolder,
                        authAPI
                    )
                )
                    super.execute()
            }
        }

        private inner class UnlikeComment(params: CoralCommentFrameParams) :
            CoralUnlikeComment(params) {
            override fun error(exception: Exception) {
                super.error(exception)
                showError(
                    exception.message ?: itemView.context.getString(R.string.comment_error_coral_api)
                )
            }

            override fun execute() {
                // Same login gate as liking, so an unlike is never sent for a signed-out user.
                if (handleLogin(this@ViewHolder, authAPI)) {
                    super.execute()
                }
            }
        }

        /**
         * Flagging runs in two steps: `execute` opens the dialog, and the bus event carrying the
         * chosen flag bundle triggers `customExecute`.
         */
        inner class FlagComment(val meParams: MECommentFrameParams) : CoralFlagComment(meParams) {

            init {
                // Only events whose comment id matches this action's comment are handled, so other
                // rows ignore the bundle. With no frame there is no subscription, and the dialog
                // result is then never sent.
                frame?.eventBus
                    ?.observable()
                    ?.subscribe { event ->
                        (event as? CommentFlagBundleEvent)
                            ?.takeIf { params.commentId == it.commentId }
                            ?.let { customExecute(it.flagBundle) }
                    }
                    ?.let { disposable.add(it) }
            }

            private fun customExecute(flagCommentBundle: FlagCommentBundle) {
                // The service call returns `Unit`, so the frames update gets nothing back from the
                // server beyond success or failure.
                val args: CoralFlagCommentArgs = flagCommentBundle.toArguments()
                val updateSource = object : Container.UpdateSource<Unit> {
                    override suspend fun retrieve() {
                        commentService.flag(args)
                    }
                }

                // Goes through the container under `actionKey`; on success the base `transform`
                // updates the list, and on failure `error` runs. With no frame or container
                // nothing is sent.
                frame
                    ?.container
                    ?.submitFramesUpdate(
                        actionKey,
                        updateSource,
                        ::transform,
                        { error(it) }
                    )
            }

            /**
             * Builds the service arguments from this comment's id, the bundle message, the
             * resolved reason and the item type.
             */
            fun FlagCommentBundle.toArguments(): CoralFlagCommentArgs = CoralFlagCommentArgs(
                params.commentId,
                message,
                // A comment type without a reason falls back to the user type
                commentType?.let {
                    when (it) {
                        FlagCommentBundle.CommentType.Offensive -> FLAG_REASON.COMMENT_OFFENSIVE
                        FlagCommentBundle.CommentType.Ad -> FLAG_REASON.COMMENT_SPAM
                        FlagCommentBundle.CommentType.Other -> FLAG_REASON.COMMENT_OTHER
                        FlagCommentBundle.CommentType.Disagree -> null
                    }
                } ?: userType?.let {
                    // Example: comment type `Disagree` with user type `Impersonating` gives
                    // `USERNAME_IMPERSONATING`. Comment type `Ad` gives `COMMENT_SPAM` whatever
                    // the user type is. If both are null, the reason is null.
                    when (it) {
                        FlagCommentBundle.UserType.Offensive -> FLAG_REASON.USERNAME_OFFENSIVE
                        FlagCommentBundle.UserType.Dislike -> FLAG_REASON.USERNAME_NOLIKE
                        FlagCommentBundle.UserType.Impersonating -> FLAG_REASON.USERNAME_IMPERSONATING
                        FlagCommentBundle.UserType.Ad -> FLAG_REASON.USERNAME_SPAM
                        // User type `Other` maps to the same reason as comment type `Other`.
                        FlagCommentBundle.UserType.Other -> FLAG_REASON.COMMENT_OTHER
                    }
                },
                when (type) {
                    FlagCommentBundle.Type.Comment -> ACTION_ITEM_TYPE.COMMENTS
                    FlagCommentBundle.Type.User -> ACTION_ITEM_TYPE.USERS
                }
            )

            override fun error(exception: Exception) {
                super.error(exception)
                // Announces the failure on the bus with the exception before showing a message, so
                // listeners can react to it.
                frame?.eventBus?.send(CommentFlaggedEvent(params.commentId, exception))
                // Unlike the other actions, this never shows `exception.message`. An
                // already-flagged error gets its own string and every other error gets the generic
                // one.
                if(exception is AlreadyFlaggedCoralException) {
                    showError(itemView.context.getString(R.string.comment_flag_already_flagged))
                } else {
                    showError(itemView.context.getString(R.string.comment_error_coral_api))
                }
            }

            override fun execute() {
                if (!handleLogin(
                        this@ViewHolder,
                        authAPI
                    )
                ) {
                    return
                }

                (itemView.context as FragmentActivity).supportFragmentManager
                    .findFragmentByTag(MEFlagCommentDialogFragment.TAG)
                    ?.let { fragment ->
                        (fragment as DialogFragment).dismissAllowingStateLoss()
                    }
                MEFlagCommentDialogFragment.newInstance(
                    params.commentId
                ).show((itemView.context as FragmentActivity).supportFragmentManager,
                    MEFlagCommentDialogFragment.TAG)
            }

            // The flag arguments are built from the flag bundle in customExecute
            override val arguments: FlagCommentArgs
                get() = throw UnsupportedOperationException()
        }

        /**
         * The edit action uses the same dialog-then-event flow as flagging, but its update source
         * returns the edited comment's params.
         */
        inner class EditComment(val meParams: MECommentFrameParams) :
            CommentAction<CoralEditCommentArgs, CoralCommentFrameParams>(meParams) {

            init {
                // Edit events are filtered by comment id, and the subscription is added to
                // `disposable` like the flag one.
                frame?.eventBus?.observable()?.subscribe {
                    (it as? CommentEditedEvent)
                        ?.takeIf { params.commentId == it.commentId }
                        ?.let { customExecute(it.editedBody) }
                }?.let { disposable.add(it) }
            }

            /**
             * Unique per comment, e.g. comment id "42" gives "editComment_42", so edits to
             * different comments do not share a key.
             */
            override val actionKey: String
                get() = "editComment_${params.commentId}"
            override val arguments: CoralEditCommentArgs
                get() = throw UnsupportedOperationException()

            override fun updateSource(): Nothing = throw UnsupportedOperationException()

            private fun customExecute(body: String) {
                // The new body, the comment id and the article id from the ME params together
                // identify what the service edits.
                val args = CoralEditCommentArgs(
                    params.commentId,
                    meParams.articleId,
                    body
                )
                val updateSource = object : Container.UpdateSource<CoralCommentFrameParams> {
                    override suspend fun retrieve(): CoralCommentFrameParams {
                        // Needs `commentService` to be an `MECommentService`, otherwise the cast
                        // throws. It returns the params of the comment as edited.
                        return (commentService as MECommentService).editComment(meParams, args)
                    }
                }

                frame?.container?.submitFramesUpdate(
                    actionKey,
                    updateSource,
                    ::transform,
                    { error(it) }
                )
            }

            override fun transform(currentList: List<FrameParams>, result: CoralCommentFrameParams): List<FrameParams> {
                // Swaps the old comment params in the frame list for the result, so the row
                // rebinds with the edited body.
                return CommentUtils.replaceComment(currentList, params, result)
            }

            override fun error(exception: Exception) {
                super.error(exception)
                // Falls back to the generic error string when the exception has no message.
                showError(exception.message ?: itemView.context.getString(R.string.comment_error_coral_api))
            }

            /**
             * There is no login check here; the edit button is only visible when the author
             * matches the current profile name.
             */
            override fun execute() {
                (itemView.context as FragmentActivity).supportFragmentManager
                    .findFragmentByTag(MEEditCommentDialogFragment.TAG)
                    ?.let { fragment ->
                        (fragment as DialogFragment).dismissAllowingStateLoss()
                    }
                // The dialog gets the current body text to prefill and `editableUntil` from the ME
                // params.
                MEEditCommentDialogFragment.newInstance(
                    params.commentId,
                    params.body.text,
                    meParams.editableUntil
                ).show((itemView.context as FragmentActivity).supportFragmentManager,
                    MEEditCommentDialogFragment.TAG)
            }
        }

        companion object {
            /**
             * The deepest nesting level `updateLevel` passes to the base class.
             */
            private const val MAX_LEVEL = 3
        }
    }

    /**
     * Holds `AuthAPI` through field injection; each view holder creates its own instance and has
     * it injected.
     */
    class MEInjected {
        @Inject
        lateinit var authAPI: AuthAPI
    }
}
