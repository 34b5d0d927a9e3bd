/*
 * Extends the base comments extension to build a Coral comments subcomponent and to register three
 * Coral frames after the base ones. The config comes from a builder that receives the constructor
 * endpoint when one is given. initSubcomponent must run before subcomponent is read; the config is
 * built at that point, so a missing endpoint throws there.
 */
package com.sylavel.newskit.comments.coral

import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.comments.NewskitCommentsExtension
import com.sylavel.newskit.comments.coral.di.CoralCommentsSubcomponent
import com.sylavel.newskit.comments.coral.di.HasCoralCommentsSubcomponentBuilder
import com.sylavel.newskit.comments.coral.frames.CoralCommentFrame
import com.sylavel.newskit.comments.coral.frames.CoralCommentsListFrame
import com.sylavel.newskit.comments.coral.frames.CoralNewCommentFrame
import com.sylavel.newskit.di.app.NewsKitComponent

/**
 * Configures comments for use as a Newskit Extension.
 */
open class CoralCommentsExtension(protected val endpoint: String? = null) : NewskitCommentsExtension() {

    /**
     * Separate from the parent's private field; the overridden subcomponent getter reads only this
     * one, and initSubcomponent here does not call super.
     */
    private lateinit var _subcomponent: CoralCommentsSubcomponent

    open val configBuilder: CoralCommentsConfig.Builder<*> = when {
        endpoint != null -> DefaultCoralCommentsConfig.Builder().endpoint(endpoint)
        else -> DefaultCoralCommentsConfig.Builder()
    }

    override val subcomponent: CoralCommentsSubcomponent
        get() = _subcomponent

    override fun initSubcomponent(component: NewsKitComponent) {
        // The cast throws ClassCastException when the app component does not implement
        // HasCoralCommentsSubcomponentBuilder.
        _subcomponent = (component as HasCoralCommentsSubcomponentBuilder)
            .commentsSubcomponentBuilder()
            .coralCommentsConfig(configBuilder.build())
            .build()
    }

    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)

        registry.registerFrame(
            CoralCommentFrame.Factory,
            CoralCommentFrame.ViewHolderFactory
        )

        registry.registerFrame(
            CoralCommentsListFrame.Factory,
            CoralCommentsListFrame.ViewHolderFactory
        )

        registry.registerFrame(
            CoralNewCommentFrame.Factory,
            CoralNewCommentFrame.ViewHolderFactory
        )
    }
}
