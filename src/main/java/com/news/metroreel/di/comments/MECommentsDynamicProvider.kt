/*
 * Hands the comment frame factory and comment service bound under the "meCommentFrameFactory" and
 * "meCommentService" names to the Coral comments base provider. Both arrive built through
 * constructor injection from MECommentsModule.
 */
package com.news.metroreel.di.comments

import com.news.metroreel.comments.MECommentFrameFactory
import com.news.metroreel.comments.MECommentService
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProvider

import javax.inject.Inject
import javax.inject.Named

/**
 * Dynamic provider exposing the ME comment frame factory and comment service
 * through [CoralCommentsDynamicProvider].
 */
class MECommentsDynamicProvider @Inject constructor(
    @Named("meCommentFrameFactory") val commentFrameFactory: MECommentFrameFactory,
    @Named("meCommentService") val commentService: MECommentService
) : CoralCommentsDynamicProvider() {
    /**
     * Returns the injected instance each time and never builds a new one.
     */
    override fun providesCommentFrameFactory(): MECommentFrameFactory = commentFrameFactory

    override fun providesCommentService(): MECommentService = commentService
}
