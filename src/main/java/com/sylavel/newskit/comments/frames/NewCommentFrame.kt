/*
 * Shows a comment input with an optional post button and sends the typed text as a new comment.
 * The factory builds the frame from its params. The view holder factory inflates the layout, and
 * the view holder binds the input and button to those params. Every edit is written back into
 * params.commentInput, so the post action reads its arguments from params rather than from the
 * view. Posting is submitted through the container's frame-update mechanism, which calls the
 * comment service and clears the input on success if the holder still shows the same params.
 */
package com.sylavel.newskit.comments.frames

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.ui.container.Container
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.comments.R
import com.sylavel.newskit.comments.api.CommentService
import com.sylavel.newskit.comments.api.NewCommentArgs
import com.sylavel.newskit.comments.commentsSubcomponent
import com.sylavel.newskit.comments.params.NewCommentFrameParams
import com.sylavel.newskit.frame.DebouncedOnClickListener
import javax.inject.Inject

open class NewCommentFrame(
    context: Context,
    params: NewCommentFrameParams
) : Frame<NewCommentFrameParams>(context, params) {

    override val viewType = VIEW_TYPE_NEW_COMMENT

    /**
     * The input and, when present, the post button label get the same textStyles.
     */
    override fun setFrameTextStyle() {
        with(params) {
            applyTextStylesToText(commentInput, textStyles)
            postButtonText?.let { applyTextStylesToText(it, textStyles) }
        }
    }

    abstract class BaseFactory<T : NewCommentFrameParams> : FrameFactory<T> {

        override fun typeKey(): String = "newComment"
    }

    object Factory : BaseFactory<NewCommentFrameParams>() {

        override fun paramClass(): Class<NewCommentFrameParams> = NewCommentFrameParams::class.java

        override fun make(
            context: Context,
            params: NewCommentFrameParams
        ) = NewCommentFrame(context, params)
    }

    /**
     * Registers the single view type, and makeView inflates frame_new_comment without attaching it
     * to the parent.
     */
    abstract class BaseViewHolderFactory<T : BaseViewHolder<*>> : FrameViewHolderFactory<T> {

        override fun getViewTypes() = arrayOf(VIEW_TYPE_NEW_COMMENT)

        open fun makeView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ) = inflater.inflate(
            R.layout.frame_new_comment,
            parent,
            false
        ) as View
    }

    object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ) = ViewHolder(makeView(inflater, parent, viewTypeId))
    }

    abstract class BaseViewHolder<T : NewCommentFrame>(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<T>(itemView) {

        protected val etBody: EditText = itemView.findViewById(R.id.comment_new_body)
        /**
         * Nullable because the layout may lack a post button, so every use goes through a safe
         * call.
         */
        protected val tvPost: TextView? = itemView.findViewById(R.id.comment_post)
        /**
         * Built on each bind and nulled on unbind, so IME send and button clicks do nothing while
         * the holder is unbound.
         */
        protected var postCommentAction: PostCommentAction? = null

        protected val bodyChangeListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            // frame is null while unbound, so edits made then are not stored in any params.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                frame?.let { onBodyTextChanged(it.params, s) }
            }
        }

        /**
         * Resolved once per holder from the application's comments subcomponent, and the cast
         * fails if the application is not a NewsKitApplication.
         */
        private val injected = Injected().apply {
            (itemView.context.applicationContext as NewsKitApplication).commentsSubcomponent()
                .inject(this)
        }

        protected open val commentService: CommentService
            get() = injected.commentService

        init {
            // Added once here rather than in bind, so rebinding never stacks watchers.
            etBody.addTextChangedListener(bodyChangeListener)
        }

        override fun bind(frame: T) {
            super.bind(frame)
            // The action is created for the new params before the listeners that execute it are
            // installed.
            postCommentAction = postCommentAction(frame.params)
            // Only the IME send action posts; returning false for any other action leaves it to
            // default handling.
            etBody.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    postCommentAction?.execute()
                    true
                } else {
                    false
                }
            }
            tvPost?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    postCommentAction?.execute()
                }
            })
            bindTextView(etBody, frame.params.commentInput)
            etBody.setHint(frame.params.hint)
            // The button is shown only when params supply postButtonText; otherwise it is GONE and
            // takes no space.
            tvPost?.apply {
                frame.params.postButtonText?.let {
                    bindTextView(this, it)
                    visibility = View.VISIBLE
                } ?: run { visibility = View.GONE }
            }
        }

        protected abstract fun postCommentAction(
            params: NewCommentFrameParams
        ): PostCommentAction

        /**
         * Builds a new Text from the current commentInput with the edited body, turning a null
         * body into an empty string, and stores it back into params.
         */
        open fun onBodyTextChanged(params: NewCommentFrameParams, body: CharSequence?) {
            Text(params.commentInput).apply {
                text = body?.toString().orEmpty()
            }.let {
                params.commentInput = it
            }
        }

        /**
         * setText("") also fires the watcher, so params.commentInput becomes empty as well.
         */
        open fun onNewComment() {
            etBody.setText("")
        }

        override fun unbind() {
            super.unbind()
            // Drops the action so a stale one from the previous binding cannot run.
            postCommentAction = null
        }

        abstract inner class PostCommentAction(params: NewCommentFrameParams) :
            CommentsAction<NewCommentFrameParams, NewCommentArgs, Unit>(params) {

            override val actionKey: String
                get() = "newComment"

            override fun updateSource() = object : Container.UpdateSource<Unit> {
                override suspend fun retrieve() {
                    commentService.newComment(arguments)
                }

                override fun onRetrieved(t: Unit) {
                    // The input is cleared only if the holder still shows params equal to the ones
                    // that posted, so a recycled holder keeps its text.
                    if (frame?.params == params) {
                        onNewComment()
                    }
                }
            }

            /**
             * Posting changes no frames, so the list is returned unchanged.
             */
            override fun transform(
                currentList: List<FrameParams>,
                result: Unit
            ) = currentList

            override fun execute() {
                // This checks the view's text, so an empty or whitespace-only body shows a toast
                // and nothing is sent.
                if (etBody.text.isBlank()) {
                    Toast.makeText(
                        itemView.context,
                        R.string.error_new_comment_empty,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Nothing is submitted when no frame or container is bound.
                    frame?.container?.submitFramesUpdate(
                        actionKey,
                        updateSource(),
                        ::transform,
                        {
                            // A failure raises an IllegalStateException only while the holder
                            // still shows the posting params, and is otherwise ignored.
                            if (frame?.params == params) error(it)
                        }
                    )
                }
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder<NewCommentFrame>(itemView) {

        override fun postCommentAction(
            params: NewCommentFrameParams
        ): PostCommentAction = PostComment(params)

        private inner class PostComment(params: NewCommentFrameParams) :
            PostCommentAction(params) {

            // The text comes from params, which the body watcher keeps in step with the input.
            override val arguments: NewCommentArgs
                get() = NewCommentArgs(params.commentInput.text)
        }
    }

    class Injected {

        @Inject
        lateinit var schedulersProvider: SchedulersProvider

        @Inject
        lateinit var commentService: CommentService
    }

    companion object {

        /**
         * Shared by the frame and the view holder factory so that they match.
         */
        protected const val VIEW_TYPE_NEW_COMMENT = "CommentFrame.VIEW_TYPE_NEW_COMMENT"
    }
}
