/*
 * Declares Dagger's Coral-qualified default bindings: a frame factory implementation, a repository
 * built on an Apollo client for the configured endpoint, and a service built from a factory and a
 * repository. The dynamic provider's injected Provider fields resolve to these bindings.
 */
package com.sylavel.newskit.comments.coral.di

import com.sylavel.coraltalk.ApolloUtil
import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.coral.CoralCommentsConfig
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactoryImpl
import com.sylavel.newskit.comments.coral.api.CoralCommentService

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class CoralCommentsDynamicProviderDefaultsModule {

    @Provides
    @Coral
    fun providesCommentRepository(coralCommentsConfig: CoralCommentsConfig): CoralCommentRepository {
        // A new OkHttp client with default settings is built each time this method runs.
        val client = OkHttpClient.Builder().build()
        val apolloClient = ApolloUtil(coralCommentsConfig.endpoint).getApolloClient(client)
        return CoralCommentRepository(apolloClient)
    }

    /**
     * The factory and repository parameters carry no qualifier, so Dagger resolves them to
     * unqualified bindings, such as those in CoralCommentsDynamicProviderModule, and not to the
     * Coral-qualified methods in this module.
     */
    @Provides
    @Coral
    fun providesCommentService(
        commentFrameFactory: CoralCommentFrameFactory,
        commentRepository: CoralCommentRepository
    ): CoralCommentService {
        return CoralCommentService(commentFrameFactory, commentRepository)
    }

    @Provides
    @Coral
    fun providesCoralCommentFrameFactory(): CoralCommentFrameFactory {
        return CoralCommentFrameFactoryImpl()
    }
}
