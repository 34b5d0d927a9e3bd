/*
 * Declares the comments-scoped subcomponent built from MECommentsModule. It narrows the base
 * dynamicProvider() so that MECommentsDynamicProvider is what gets injected.
 */
package com.news.metroreel.di.comments

import com.sylavel.newskit.comments.coral.di.CoralCommentsSubcomponent
import com.sylavel.newskit.comments.di.CommentsScope

import dagger.Subcomponent

@CommentsScope
@Subcomponent(modules = [MECommentsModule::class])
abstract class MECommentsSubcomponent : CoralCommentsSubcomponent() {

    protected abstract override fun dynamicProvider(): MECommentsDynamicProvider

    @Subcomponent.Builder
    abstract class Builder : CoralCommentsSubcomponent.Builder<MECommentsSubcomponent, Builder>()
}
