/*
 * Defines a list frame that loads comments into its container when its view holder is bound.
 * Factory builds the frame from CommentsListFrameParams, and ViewHolderFactory inflates
 * frame_comments_list and wraps it in a ViewHolder. On each bind the holder creates a
 * LoadCommentsAction and executes it. The action's update source fetches comments from
 * CommentService, and its transform optionally adds dividers before merging the frames into the
 * container's current list through CommentUtils.injectFrames. CommentService is injected from the
 * application's comments subcomponent in the holder's constructor. ViewHolder's action uses
 * default CommentsArgs and shows a toast when loading fails.
 */
package com.sylavel.newskit.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.Container
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.comments.R
import com.sylavel.newskit.comments.commentsSubcomponent
import com.sylavel.newskit.comments.api.CommentService
import com.sylavel.newskit.comments.api.CommentsArgs
import com.sylavel.newskit.comments.params.BaseCommentsListFrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.comments.params.CommentsListFrameParams
import com.sylavel.newskit.comments.util.CommentUtils
import javax.inject.Inject

/**
 * The star projection lets one frame class take any BaseCommentsListFrameParams subtype; the
 * holders read its templateCommentFrame and templateDividerFrame.
 */
open class CommentsListFrame(context: Context, params: BaseCommentsListFrameParams<*>)
    : Frame<BaseCommentsListFrameParams<*>>(context, params) {

    /**
     * This is the same constant that BaseViewHolderFactory.getViewTypes reports, which ties this
     * frame to the holders below.
     */
    override val viewType: String =
        VIEW_TYPE_COMMENTS_LIST

    /**
     * Left empty, so this frame applies no text style.
     */
    override fun setFrameTextStyle() {}

    abstract class BaseFactory<T : BaseCommentsListFrameParams<*>> : FrameFactory<T> {
        /**
         * Every subclass factory shares this key, and it is a different string from
         * VIEW_TYPE_COMMENTS_LIST.
         */
        override fun typeKey(): String = "commentsList"
    }

    object Factory : BaseFactory<CommentsListFrameParams>() {
        override fun paramClass() = CommentsListFrameParams::class.java

        override fun make(context: Context, params: CommentsListFrameParams) =
            CommentsListFrame(context, params)
    }

    abstract class BaseViewHolderFactory<T : BaseViewHolder>
        : FrameViewHolderFactory<T> {

        override fun getViewTypes(): Array<String> =
            arrayOf(VIEW_TYPE_COMMENTS_LIST)

        /**
         * Open so a subclass can inflate another layout, but that layout must still contain
         * R.id.progress, which BaseViewHolder always looks up.
         */
        open fun makeView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): View = inflater.inflate(R.layout.frame_comments_list, parent, false)
    }

    object ViewHolderFactory : BaseViewHolderFactory<ViewHolder>() {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder = ViewHolder(makeView(inflater, parent, viewTypeId))
    }

    abstract class BaseViewHolder(itemView: View)
        : FrameViewHolderRegistry.FrameViewHolder<CommentsListFrame>(itemView) {

        /**
         * Declared before the init block, so the object already exists when inject fills it.
         */
        private val injected = Injected()
        protected val progress: ProgressBar = itemView
            .findViewById(R.id.progress)

        /**
         * The cast throws ClassCastException unless the application is a NewsKitApplication, and
         * injection runs once per holder.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication).commentsSubcomponent()
                .inject(injected)
        }

        override fun bind(frame: CommentsListFrame) {
            super.bind(frame)
            // Each bind builds a new action and starts another load, after super.bind, because
            // execute reaches the container through frame.
            loadCommentsAction(frame.params).execute()
        }

        protected abstract fun loadCommentsAction(params: BaseCommentsListFrameParams<*>): LoadCommentsAction

        abstract inner class LoadCommentsAction(
            params: BaseCommentsListFrameParams<*>
        ) : CommentsAction<BaseCommentsListFrameParams<*>, CommentsArgs, List<CommentFrameParams>>(params) {

            override val actionKey: String
                get() = "loadComments"

            /**
             * Does nothing when the holder has no frame or the frame has no container.
             */
            override fun execute() {
                frame
                    ?.container
                    ?.submitFramesUpdate(
                        key = actionKey,
                        updateSource = updateSource(),
                        updateTransform = ::transform
                    ) { throwable ->
                        if (frame?.params == params) {
                            // Reports the failure only while the holder still shows a frame with
                            // this action's params; a failure that arrives after rebinding to
                            // other params is dropped.
                            error(throwable)
                        }
                    }
            }

            override fun transform(
                currentList: List<FrameParams>,
                result: List<CommentFrameParams>
            ): List<FrameParams> {
                // With no divider template, the fetched comments pass to injectFrames unchanged.
                var frames: List<FrameParams> = result
                params.templateDividerFrame
                    ?.let {
                        // If applyDivider returns null, the second let is skipped and frames keeps
                        // the list without dividers.
                        CommentUtils.applyDivider(it, frames)
                    }
                    ?.let { newFrames ->
                        frames = newFrames
                    }
                return CommentUtils.injectFrames(currentList, params, frames)
            }

            override fun updateSource(): Container.UpdateSource<List<CommentFrameParams>> =
                object : Container.UpdateSource<List<CommentFrameParams>> {
                    // Reads arguments on each retrieval, so the service gets whatever the getter
                    // returns at that moment.
                    override suspend fun retrieve(): List<CommentFrameParams> {
                        return commentService.comments(
                            params.templateCommentFrame,
                            arguments
                        )
                    }
                }
        }

        /**
         * Open so a subclass can supply another service; the default reads the injected field,
         * which throws if injection has not run.
         */
        protected open val commentService: CommentService
            get() = injected.commentService
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun loadCommentsAction(
            params: BaseCommentsListFrameParams<*>
        ): BaseViewHolder.LoadCommentsAction = LoadComments(params)

        private inner class LoadComments(params: BaseCommentsListFrameParams<*>)
            : BaseViewHolder.LoadCommentsAction(params) {

            // Because this is a getter, each load gets a fresh default CommentsArgs.
            override val arguments: CommentsArgs
                get() = CommentsArgs()

            // Replaces the base Timber logging with a short toast, so the exception itself is not
            // logged.
            override fun error(exception: Exception) {
                Toast.makeText(
                    itemView.context,
                    R.string.error_comments,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    class Injected {

        /**
         * lateinit and non-private so the subcomponent can set it; reading it before inject throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var commentService: CommentService
    }

    companion object {
        const val VIEW_TYPE_COMMENTS_LIST = "CommentsListFrame.VIEW_TYPE_COMMENTS_LIST"
    }
}
