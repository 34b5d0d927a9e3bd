/*
 * Wires comments into the app as an extension: it builds a comments dependency subcomponent from
 * the app component and registers the comment, comments-list and new-comment frames with a frame
 * registry. initSubcomponent must run before subcomponent is read, because the backing field is
 * lateinit and reading it earlier throws.
 */
package com.sylavel.newskit.comments

import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.comments.di.CommentsSubcomponent
import com.sylavel.newskit.comments.di.HasCommentsSubcomponentBuilder
import com.sylavel.newskit.comments.frames.CommentFrame
import com.sylavel.newskit.comments.frames.CommentsListFrame
import com.sylavel.newskit.comments.frames.NewCommentFrame
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.extensions.DINewskitExtension

/**
 * Configures comments for use as a Newskit Extension.
 */
open class NewskitCommentsExtension : DINewskitExtension<CommentsSubcomponent> {

    private lateinit var _subcomponent: CommentsSubcomponent
    override val subcomponent: CommentsSubcomponent
        get() = _subcomponent

    override fun initSubcomponent(component: NewsKitComponent) {
        // The cast throws ClassCastException if the app component does not implement
        // HasCommentsSubcomponentBuilder.
        _subcomponent = (component as HasCommentsSubcomponentBuilder)
            .commentsSubcomponentBuilder()
            .build()
    }

    override fun registerFrames(registry: FrameRegistry) {
        // Keeps the parent's registrations ahead of these three frames.
        super.registerFrames(registry)

        registry.registerFrame(
            CommentFrame.Factory,
            CommentFrame.ViewHolderFactory
        )

        registry.registerFrame(
            CommentsListFrame.Factory,
            CommentsListFrame.ViewHolderFactory
        )

        registry.registerFrame(
            NewCommentFrame.Factory,
            NewCommentFrame.ViewHolderFactory
        )
    }
}
