/*
 * Declares the comments Dagger subcomponent, which members-injects the Injected holders of three
 * comment frame types. Its builder wires the dynamic provider module to the provider the built
 * subcomponent creates. Order matters: the module must be handed over before _build, but its
 * provider exists only once the subcomponent is built.
 */
package com.sylavel.newskit.comments.di

import com.sylavel.newskit.comments.frames.CommentFrame
import com.sylavel.newskit.comments.frames.CommentsListFrame
import com.sylavel.newskit.comments.frames.NewCommentFrame

import dagger.Subcomponent

@CommentsScope
@Subcomponent(modules = [CommentsModule::class])
abstract class CommentsSubcomponent {

    protected abstract fun dynamicProvider(): CommentsDynamicProvider

    abstract fun inject(injected: CommentFrame.Injected)

    abstract fun inject(injected: CommentsListFrame.Injected)

    abstract fun inject(injected: NewCommentFrame.Injected)

    /**
     * The self type B lets the setter return the concrete builder, so _build can be chained on its
     * result.
     */
    abstract class Builder<C : CommentsSubcomponent,B : Builder<C,B>> {

        abstract fun _build(): C

        protected abstract fun setCommentsDynamicProviderModule(module: CommentsDynamicProviderModule?): B

        open fun build(): C {
            val module = CommentsDynamicProviderModule()
            val commentsSubcomponent = setCommentsDynamicProviderModule(module)._build()

            // The module's provider comes from the subcomponent it is installed in
            module.dynamicProvider = commentsSubcomponent.dynamicProvider()
            return commentsSubcomponent
        }
    }

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<CommentsSubcomponent, DefaultBuilder>()
}
