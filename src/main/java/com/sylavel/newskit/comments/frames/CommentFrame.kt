/*
 * Shows a single news comment as a screen frame and handles its like, unlike, show-replies,
 * hide-replies, flag and reply controls. CommentFrame holds the CommentFrameParams and styles
 * their texts, while the factories register it under type key "comment" and build holders from
 * frame_comment. Each bind of BaseViewHolder rebuilds action objects through subclass hooks, and
 * clicks run those actions. Every action submits a keyed update to the frame's container,
 * retrieving a result from the injected CommentService and then transforming the container's list
 * of frame params. ViewHolder supplies concrete actions that build fresh argument objects, and its
 * reply does nothing.
 */
package com.sylavel.newskit.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.Container.UpdateSource
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.comments.R
import com.sylavel.newskit.comments.commentsSubcomponent
import com.sylavel.newskit.comments.api.CommentRepliesArgs
import com.sylavel.newskit.comments.api.CommentService
import com.sylavel.newskit.comments.api.FlagCommentArgs
import com.sylavel.newskit.comments.api.HideCommentRepliesArgs
import com.sylavel.newskit.comments.api.LikeCommentArgs
import com.sylavel.newskit.comments.api.UnlikeCommentArgs
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.comments.util.CommentUtils
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.sylavel.newskit.util.Utils
import javax.inject.Inject

/**
 * Open, so subclasses can reuse the frame with the same params type; viewType links it to the
 * holder factories below.
 */
open class CommentFrame(context: Context, params: CommentFrameParams) :
    Frame<CommentFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE_COMMENT

    /**
     * The three required texts are always styled. The four optional ones are styled only when the
     * params carry them.
     */
    override fun setFrameTextStyle() {
        val textStyles = textStyles
        val params = params

        params.author.applyTextStylesToText(textStyles)
        params.date.applyTextStylesToText(textStyles)
        params.body.applyTextStylesToText(textStyles)

        params.showReplies?.applyTextStylesToText(textStyles)
        params.hideReplies?.applyTextStylesToText(textStyles)
        params.likes?.applyTextStylesToText(textStyles)
        params.reply?.applyTextStylesToText(textStyles)
    }

    /**
     * All factories derived from this one report the same "comment" type key, so a subclass
     * factory replaces the default one rather than adding a new type.
     */
    abstract class BaseFactory<T: CommentFrameParams>: FrameFactory<T> {
        override fun typeKey() = "comment"
    }

    object Factory: BaseFactory<CommentFrameParams>() {

        /**
         * Tells the framework which class to build for "comment" params before make is called with
         * an instance of it.
         */
        override fun paramClass(): Class<CommentFrameParams> {
            return CommentFrameParams::class.java
        }

        override fun make(context: Context, params: CommentFrameParams): CommentFrame {
            return CommentFrame(context, params)
        }

    }

    /**
     * Declares the same VIEW_TYPE_COMMENT constant that CommentFrame reports as its viewType, so
     * any holder factory built on this class serves comment frames.
     */
    abstract class BaseViewHolderFactory<T : BaseViewHolder<*>> : FrameViewHolderFactory<T> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_COMMENT)

        /**
         * Open, so a subclass can inflate a different layout, as long as it keeps the required
         * comment_author, comment_date and comment_body views. Passing false builds the view with
         * parent's layout params but does not add it to parent.
         */
        open fun makeView(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): View {
            return inflater.inflate(R.layout.frame_comment, parent, false)
        }
    }

    object ViewHolderFactory: BaseViewHolderFactory<ViewHolder>() {

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String?)
                : ViewHolder = ViewHolder(makeView(inflater, parent, viewTypeId))
    }

    /**
     * Binds comment params to views and owns the per-bind action objects. Subclasses decide how
     * each action is built and what reply does.
     */
    abstract class BaseViewHolder<T : CommentFrame>(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<T>(itemView) {

        /**
         * Subclasses only have to supply arguments. Execution, transform and retrieval are fixed
         * here.
         */
        abstract inner class LikeCommentAction(params: CommentFrameParams) : SingleCommentAction<LikeCommentArgs>(params) {

            override fun execute() {
                // The trailing lambda receives the failure. It calls error only if this holder has
                // not been rebound to other params since the click.
                frame?.container?.submitFramesUpdate(actionKey, updateSource(), this::transform) {
                    if (frame?.params == params) error(it)
                }
            }

            override val actionKey: String
                get() = "likeComment_${params.commentId}"

            /**
             * Swaps the old params for the server's updated comment in the container's current
             * list, leaving the other frames as they are.
             */
            override fun transform(currentList: List<FrameParams>, result: CommentFrameParams): List<FrameParams> {
                return CommentUtils.replaceComment(currentList, params, result)
            }

            override fun updateSource(): UpdateSource<CommentFrameParams> {
                return object: UpdateSource<CommentFrameParams> {

                    override fun onRetrieved(params: CommentFrameParams) {
                        super.onRetrieved(params)
                    }

                    /**
                     * Runs in a coroutine. The params are captured at bind time, and arguments
                     * come from the concrete subclass.
                     */
                    override suspend fun retrieve(): CommentFrameParams {
                        return commentService.like(params, arguments)
                    }
                }
            }

        }

        /**
         * Mirror of LikeCommentAction that calls commentService.unlike instead of like.
         */
        abstract inner class UnlikeCommentAction(params: CommentFrameParams) : SingleCommentAction<UnlikeCommentArgs>(params) {

            override fun execute() {
                frame?.container?.submitFramesUpdate(actionKey, updateSource(), this::transform) {
                    if (frame?.params == params) error(it)
                }
            }

            override val actionKey: String
                get() = "likeComment_${params.commentId}"

            override fun transform(currentList: List<FrameParams>, result: CommentFrameParams): List<FrameParams> {
                return CommentUtils.replaceComment(currentList, params, result)
            }

            override fun updateSource(): UpdateSource<CommentFrameParams> {
                return object: UpdateSource<CommentFrameParams> {

                    override fun onRetrieved(params: CommentFrameParams) {
                        super.onRetrieved(params)
                    }

                    override suspend fun retrieve(): CommentFrameParams {
                        return commentService.unlike(params, arguments)
                    }
                }
            }

        }

        /**
         * The result pairs the refreshed parent comment with its reply frames. Only the parent
         * replaces existing params; the replies are new.
         */
        abstract inner class ShowRepliesAction(params: CommentFrameParams) : CommentAction<CommentRepliesArgs, Pair<CommentFrameParams, List<CommentFrameParams>>>(params) {

            override fun execute() {
                frame?.container?.submitFramesUpdate(actionKey, updateSource(), this::transform) {
                    if (frame?.params == params) error(it)
                }
            }

            override val actionKey: String
                get() = "replies_${params.commentId}"

            override fun transform(currentList: List<FrameParams>, result: Pair<CommentFrameParams, List<CommentFrameParams>>): List<FrameParams> {
                val (updatedComment, replies) = result

                // Replacement runs first so the divider lookup and showReplies receive a list that
                // holds updatedComment, not the stale params. For example, [A, D, B] with A
                // refreshed to A' becomes [A', D, B] before the replies are added.
                val newFrames = CommentUtils.replaceComment(currentList, params, updatedComment)
                // Replies take the divider of their parent comment, when it has one
                val dividedReplies = CommentUtils.findCommentDivider(newFrames, updatedComment)?.let { divider ->
                    CommentUtils.applyDivider(divider, replies, true)
                } ?: replies

                return CommentUtils.showReplies(newFrames, updatedComment, dividedReplies)
            }

            override fun updateSource(): UpdateSource<Pair<CommentFrameParams, List<CommentFrameParams>>> {
                return object : UpdateSource<Pair<CommentFrameParams, List<CommentFrameParams>>> {

                    override fun onRetrieved(pair: Pair<CommentFrameParams, List<CommentFrameParams>>) {
                        super.onRetrieved(pair)
                    }

                    override suspend fun retrieve(): Pair<CommentFrameParams, List<CommentFrameParams>> {
                        return commentService.commentReplies(params, arguments)
                    }
                }
            }

        }

        /**
         * Unlike the other actions, this one is concrete and builds its own empty
         * HideCommentRepliesArgs. That is why hideRepliesAction has a default implementation.
         */
        protected open inner class HideRepliesAction(params: CommentFrameParams) : SingleCommentAction<HideCommentRepliesArgs>(params) {

            override fun execute() {
                frame?.container?.submitFramesUpdate(actionKey, updateSource(), this::transform) {
                    if (frame?.params == params) error(it)
                }
            }

            override val actionKey: String
                get() = "replies_${params.commentId}"

            override val arguments: HideCommentRepliesArgs
                get() = HideCommentRepliesArgs()

            /**
             * The result comment is used both for the replacement and for deciding which replies
             * to hide, so both steps see the same params.
             */
            override fun transform(currentList: List<FrameParams>, result: CommentFrameParams): List<FrameParams> {
                val resultParams = CommentUtils.replaceComment(currentList, params, result)
                return CommentUtils.hideCommentReplies(resultParams, result)
            }

            override fun updateSource(): UpdateSource<CommentFrameParams> {
                return object: UpdateSource<CommentFrameParams> {

                    override fun onRetrieved(params: CommentFrameParams) {
                        super.onRetrieved(params)
                    }

                    override suspend fun retrieve(): CommentFrameParams {
                        return commentService.hideCommentReplies(params, arguments)
                    }
                }
            }

        }

        /**
         * Created before init runs, because property initializers and init blocks execute in
         * declaration order. It stays empty until inject fills it.
         */
        private val injected = Injected()

        /**
         * Declared non-null, so a layout without this id makes holder construction fail with a
         * NullPointerException.
         */
        protected val tvAuthor: TextView = itemView.findViewById(R.id.comment_author)
        protected val tvDate: TextView = itemView.findViewById(R.id.comment_date)
        protected val tvBody: TextView = itemView.findViewById(R.id.comment_body)

        /**
         * Nullable: a layout may leave out these controls, and each use below is skipped when the
         * view is absent.
         */
        protected val tvShowReplies: TextView? = itemView.findViewById(R.id.comment_show_replies)
        protected val tvReply: TextView? = itemView.findViewById(R.id.comment_reply)
        protected val tvLikes: TextView? = itemView.findViewById(R.id.comment_likes)

        protected val viewFlag: View? = itemView.findViewById(R.id.comment_flag)
        protected val viewCommentLevel: View? = itemView.findViewById(R.id.comment_level)

        /**
         * Built once per holder. Entries on the right of plus override any parent entry with the
         * same key.
         */
        private val accessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
            super.getViewToAccessibilityMap() + mapOf(
                "body" to assignAccessibility(tvBody),
                "author" to assignAccessibility(tvAuthor),
                "date" to assignAccessibility(tvDate),
                "showReplies" to assignAccessibility(tvShowReplies),
                "likes" to assignAccessibility(tvLikes),
                "reply" to assignAccessibility(tvReply),
                "commentFlag" to assignAccessibility(viewFlag)
            )

        /**
         * Recreated on every bind and cleared on unbind, so each one carries the params of the
         * frame currently shown.
         */
        protected var likeAction: BaseViewHolder<T>.LikeCommentAction? = null
        protected var unlikeAction: BaseViewHolder<T>.UnlikeCommentAction? = null
        protected var showRepliesAction: BaseViewHolder<T>.ShowRepliesAction? = null
        protected var hideRepliesAction: BaseViewHolder<T>.HideRepliesAction? = null
        protected var flagCommentAction: BaseViewHolder<T>.FlagCommentAction? = null

        /**
         * Open, so a subclass can return a different service. The default reads the injected
         * field, which is only set after init has run.
         */
        open val commentService: CommentService get() = injected.commentService

        init {
            (itemView.context.applicationContext as NewsKitApplication)
                .commentsSubcomponent()
                .inject(injected)

            // Set once rather than per bind because the listener reads the current frame at click
            // time; a click with no bound frame does nothing.
            tvReply?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    frame?.let { reply(it) }
                }
            })
        }

        override fun bind(frame: T) {
            super.bind(frame)

            val params = frame.params

            // The relative date is written into a new Text built from params.date, not assigned to
            // params.date itself.
            bindTextView(tvDate, Text(params.date).apply {
                text = formatDate(text)
            })
            bindTextView(tvAuthor, params.author)
            bindTextView(tvBody, params.body)

            likeAction = likeAction(params)
            unlikeAction = unlikeAction(params)

            // The listener captures this bind's params. When isLiked is null, a click does
            // nothing.
            tvLikes?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    params.isLiked?.let { isLiked ->
                        if (isLiked) unlikeAction?.execute() else likeAction?.execute()
                    }
                }
            })

            showRepliesAction = showRepliesAction(params)
            hideRepliesAction = hideRepliesAction(params)

            // The choice between hiding and showing is made from isShowingReplies as it was at
            // bind time.
            tvShowReplies?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    if (params.isShowingReplies) {
                        hideRepliesAction?.execute()
                    } else {
                        showRepliesAction?.execute()
                    }
                }
            })

            flagCommentAction = flagCommentAction(params)

            viewFlag?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    flagCommentAction?.execute()
                }
            })

            tvShowReplies?.let {
                // While replies are shown, the control displays the hideReplies text. A null text
                // for the current state hides the control.
                val showReplies = when {
                    params.isShowingReplies -> params.hideReplies
                    else -> params.showReplies
                }

                if (showReplies == null) {
                    it.visibility = View.GONE
                } else {
                    bindTextView(it, showReplies)
                    it.visibility = View.VISIBLE
                }
            }

            tvReply?.let {
                val reply = params.reply

                if (reply == null) {
                    it.visibility = View.GONE
                } else {
                    bindTextView(it, reply)
                    it.visibility = View.VISIBLE
                }
            }

            tvLikes?.let {
                val likes = params.likes

                if (likes == null) {
                    it.visibility = View.GONE
                } else {
                    // A null isLiked shows as not selected.
                    it.isSelected = params.isLiked ?: false
                    // Writes into params.likes itself, so the frame's params change. For example,
                    // a likesCount of 12 makes the label read "12" whatever text the server sent.
                    likes.text = params.likesCount.toString()
                    bindTextView(it, likes)
                    it.visibility = View.VISIBLE
                }
            }

            updateLevel(params.level)
        }

        /**
         * Open for subclasses that need another date format. The second argument passed to
         * Utils.getRelativeDateString is null.
         */
        protected open fun formatDate(date: String): String {
            return Utils.getRelativeDateString(date, null)
        }

        /**
         * Level 0 or below hides the indicator. Level 1 shows it with no start margin, and level 3
         * indents it by two comment_divider_padding widths.
         */
        protected open fun updateLevel(level: Int) {
            viewCommentLevel?.let {
                if (level <= 0) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    val marginStart =
                            it.resources.getDimensionPixelSize(R.dimen.comment_divider_padding) * (level - 1)
                    (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
                }
            }
        }

        /**
         * Called on every bind with that frame's params. The returned objects are stored in the
         * fields above.
         */
        protected abstract fun likeAction(params: CommentFrameParams): BaseViewHolder<T>.LikeCommentAction
        protected abstract fun unlikeAction(params: CommentFrameParams): BaseViewHolder<T>.UnlikeCommentAction
        protected abstract fun showRepliesAction(params: CommentFrameParams): BaseViewHolder<T>.ShowRepliesAction
        protected open fun hideRepliesAction(params: CommentFrameParams): BaseViewHolder<T>.HideRepliesAction =
                HideRepliesAction(params)
        protected abstract fun flagCommentAction(params: CommentFrameParams): BaseViewHolder<T>.FlagCommentAction

        /**
         * The service returns nothing, so the frame list stays unchanged and success is shown only
         * as a toast.
         */
        abstract inner class FlagCommentAction(params: CommentFrameParams) :
                CommentAction<FlagCommentArgs, Unit>(params) {

            override fun execute() {
                // Errors are only reported while this holder still shows the same comment
                frame?.container?.submitFramesUpdate(actionKey, updateSource(), this::transform) {
                    if (frame?.params == params) error(it)
                }
            }

            override val actionKey: String
                get() = "flagComment_${params.commentId}"

            override fun updateSource(): UpdateSource<Unit> {
                return object: UpdateSource<Unit> {
                    override suspend fun retrieve() {
                        commentService.flag(arguments)
                    }

                    /**
                     * Overrides onRetrieved without calling super, so showing the comment_flagged
                     * toast is the only success handling.
                     */
                    override fun onRetrieved(t: Unit) {
                        Toast.makeText(
                            itemView.context,
                            R.string.comment_flagged,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun transform(currentList: List<FrameParams>, result: Unit): List<FrameParams> {
                return currentList
            }
        }

        /**
         * Returns the map built at construction instead of rebuilding it on each call.
         */
        override fun getViewToAccessibilityMap(): Map<String, (AccessibilityItem?) -> Unit> {
            return accessibilityMap
        }

        override fun unbind() {
            // Dropping the actions lets no later click on a recycled holder run an action for the
            // previous comment. The listeners still hold their own captured params.
            super.unbind()

            likeAction = null
            unlikeAction = null
            showRepliesAction = null
            hideRepliesAction = null
            flagCommentAction = null
        }

        /**
         * Called from the reply control's click with the frame bound at that moment.
         */
        abstract fun reply(frame: CommentFrame)

    }

    /**
     * Default holder. Its actions send argument objects without fields, except ShowReplies, which
     * passes the comment id.
     */
    class ViewHolder(itemView: View) : BaseViewHolder<CommentFrame>(itemView) {

        override fun likeAction(params: CommentFrameParams): BaseViewHolder<CommentFrame>.LikeCommentAction = LikeComment(params)
        override fun unlikeAction(params: CommentFrameParams): BaseViewHolder<CommentFrame>.UnlikeCommentAction = UnlikeComment(params)
        override fun showRepliesAction(params: CommentFrameParams): BaseViewHolder<CommentFrame>.ShowRepliesAction = ShowReplies(params)
        override fun flagCommentAction(params: CommentFrameParams): BaseViewHolder<CommentFrame>.FlagCommentAction = FlagComment(params)

        /**
         * Reply clicks are ignored in this holder. Subclasses of BaseViewHolder supply real
         * behaviour.
         */
        override fun reply(frame: CommentFrame) = Unit

        private inner class LikeComment(params: CommentFrameParams) :
                LikeCommentAction(params) {

            override val arguments: LikeCommentArgs
                get() = LikeCommentArgs()

        }

        private inner class UnlikeComment(params: CommentFrameParams) :
                UnlikeCommentAction(params) {

            override val arguments: UnlikeCommentArgs
                get() = UnlikeCommentArgs()

        }

        private inner class ShowReplies(params: CommentFrameParams) :
                ShowRepliesAction(params) {

            /**
             * A getter, so every access builds a new CommentRepliesArgs from the captured params'
             * commentId.
             */
            override val arguments: CommentRepliesArgs
                get() = CommentRepliesArgs(params.commentId)

        }

        private inner class FlagComment(params: CommentFrameParams) : FlagCommentAction(params) {
            override val arguments: FlagCommentArgs
                get() = FlagCommentArgs()

        }
    }

    /**
     * Target for field injection by the comments subcomponent. Reading commentService before
     * inject has run throws UninitializedPropertyAccessException.
     */
    class Injected {

        @Inject
        lateinit var commentService: CommentService

    }

    companion object {
        /**
         * The view type string is shared by CommentFrame.viewType and
         * BaseViewHolderFactory.getViewTypes, so the two stay matched.
         */
        protected const val VIEW_TYPE_COMMENT = "CommentFrame.VIEW_TYPE_COMMENT"
    }
}
