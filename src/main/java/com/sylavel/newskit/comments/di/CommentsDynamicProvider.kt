/*
 * Hands out the comment frame factory and comment service by delegating to the @NewsKit-qualified
 * providers that Dagger sets through its setters. A subclass can override either method.
 */
package com.sylavel.newskit.comments.di

import com.sylavel.newskit.brightcove.di.NewsKit
import com.sylavel.newskit.comments.api.CommentFrameFactory
import com.sylavel.newskit.comments.api.CommentService

import javax.inject.Inject
import javax.inject.Provider

open class CommentsDynamicProvider @Inject protected constructor() {

    @set:Inject @setparam:NewsKit
    var defaultCommentFrameFactory: Provider<CommentFrameFactory>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultCommentServiceProvider: Provider<CommentService>? = null

    open fun providesCommentFrameFactory(): CommentFrameFactory {
        // Throws NullPointerException if injection has not yet filled the provider.
        return defaultCommentFrameFactory!!.get()
    }

    open fun providesCommentService(): CommentService {
        return defaultCommentServiceProvider!!.get()
    }
}
