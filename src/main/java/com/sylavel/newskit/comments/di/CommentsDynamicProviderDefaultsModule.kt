/*
 * Supplies the default @NewsKit-qualified comment frame factory and comment service that
 * CommentsDynamicProvider's setters receive.
 */
package com.sylavel.newskit.comments.di

import com.sylavel.newskit.brightcove.di.NewsKit
import com.sylavel.newskit.comments.api.CommentFrameFactory
import com.sylavel.newskit.comments.api.CommentFrameFactoryIml
import com.sylavel.newskit.comments.api.CommentService
import com.sylavel.newskit.comments.api.StubCommentService

import dagger.Module
import dagger.Provides

@Module
class CommentsDynamicProviderDefaultsModule {

    @NewsKit
    @Provides
    fun providesCommentFrameFactory(): CommentFrameFactory = CommentFrameFactoryIml()

    @NewsKit
    @Provides
    fun providesCommentService(): CommentService = StubCommentService
}
