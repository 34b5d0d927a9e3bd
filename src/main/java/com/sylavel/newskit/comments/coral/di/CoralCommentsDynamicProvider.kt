/*
 * Supplies the Coral comment frame factory, service and repository by delegating each request to a
 * javax Provider that Dagger injects through a Coral-qualified setter. The providers stay null
 * until injection has run, so the provides methods must only be called after that. Each method
 * dereferences its provider with !!, which throws NullPointerException if it is still null, and
 * calls get() on every request.
 */
package com.sylavel.newskit.comments.coral.di

import com.sylavel.coraltalk.service.CoralCommentRepository
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory
import com.sylavel.newskit.comments.coral.api.CoralCommentService
import com.sylavel.newskit.comments.di.CommentsDynamicProvider

import javax.inject.Inject
import javax.inject.Provider

open class CoralCommentsDynamicProvider @Inject constructor() : CommentsDynamicProvider() {

    @set:Inject
    @setparam:Coral
    var defaultCoralCommentFrameFactoryProvider: Provider<CoralCommentFrameFactory>? = null

    @set:Inject
    @setparam:Coral
    var defaultCoralCommentRepositoryProvider: Provider<CoralCommentRepository>? = null

    @set:Inject
    @setparam:Coral
    var defaultCoralCommentServiceProvider: Provider<CoralCommentService>? = null

    /**
     * Narrows the base method's return type to the Coral frame factory.
     */
    override fun providesCommentFrameFactory(): CoralCommentFrameFactory {
        return defaultCoralCommentFrameFactoryProvider!!.get()
    }

    override fun providesCommentService(): CoralCommentService {
        return defaultCoralCommentServiceProvider!!.get()
    }

    /**
     * This method is open but not an override, so it exists only on this provider type, and
     * subclasses can replace the repository.
     */
    open fun providesCoralCommentRepository(): CoralCommentRepository {
        return defaultCoralCommentRepositoryProvider!!.get()
    }
}
