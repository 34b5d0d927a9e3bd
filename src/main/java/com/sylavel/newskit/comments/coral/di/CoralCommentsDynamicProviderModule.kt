/*
 * Exposes unqualified Dagger bindings for the Coral frame factory, repository and service. Each
 * binding asks the dynamic provider held by DynamicProviderModule on every injection, so a
 * provider subclass can change what gets injected.
 */
package com.sylavel.newskit.comments.coral.di

import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory
import com.sylavel.newskit.comments.coral.api.CoralCommentService

import dagger.Module
import dagger.Provides

@Module
class CoralCommentsDynamicProviderModule : DynamicProviderModule<CoralCommentsDynamicProvider>() {

    @Provides
    fun provideCoralCommentFrameFactory(): CoralCommentFrameFactory {
        return dynamicProviderOrThrow.providesCommentFrameFactory()
    }

    @Provides
    fun provideCoralCommentRepository(): CoralCommentRepository {
        // Calls the repository method that only CoralCommentsDynamicProvider declares, since it
        // does not override a base method.
        return dynamicProviderOrThrow.providesCoralCommentRepository()
    }

    @Provides
    fun provideCoralCommentService(): CoralCommentService {
        return dynamicProviderOrThrow.providesCommentService()
    }
}
