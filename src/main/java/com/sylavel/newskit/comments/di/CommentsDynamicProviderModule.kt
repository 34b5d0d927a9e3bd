/*
 * Exposes the comment frame factory and service to the comments subcomponent. It asks the dynamic
 * provider that CommentsSubcomponent.Builder.build assigns to this module after the subcomponent
 * is created.
 */
package com.sylavel.newskit.comments.di

import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.comments.api.CommentFrameFactory
import com.sylavel.newskit.comments.api.CommentService

import dagger.Module
import dagger.Provides

@Module
class CommentsDynamicProviderModule : DynamicProviderModule<CommentsDynamicProvider>() {

    /**
     * Scoped to CommentsScope, so the provider is asked at most once per subcomponent instance.
     */
    @CommentsScope
    @Provides
    fun providesCommentFrameFactory(): CommentFrameFactory {
        return dynamicProviderOrThrow.providesCommentFrameFactory()
    }

    @CommentsScope
    @Provides
    fun providesCommentService(): CommentService {
        return dynamicProviderOrThrow.providesCommentService()
    }
}
