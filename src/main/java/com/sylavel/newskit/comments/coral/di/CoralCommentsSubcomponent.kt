/*
 * Coral comments subcomponent under CommentsScope, whose generic builder takes a
 * CoralCommentsConfig instance and supplies its own provider module; DefaultBuilder fixes the
 * builder's type parameters so Dagger can use it as the subcomponent builder.
 */
package com.sylavel.newskit.comments.coral.di

import com.sylavel.newskit.comments.coral.CoralCommentsConfig
import com.sylavel.newskit.comments.di.CommentsScope
import com.sylavel.newskit.comments.di.CommentsSubcomponent
import dagger.BindsInstance
import dagger.Subcomponent

@CommentsScope
@Subcomponent(modules = [CoralCommentsModule::class])
abstract class CoralCommentsSubcomponent : CommentsSubcomponent() {

    /**
     * The Coral provider also serves the base comments bindings.
     */
    protected abstract override fun dynamicProvider(): CoralCommentsDynamicProvider

    abstract class Builder<C : CoralCommentsSubcomponent, B : Builder<C, B>> : CommentsSubcomponent.Builder<C, B>() {

        @BindsInstance
        abstract fun coralCommentsConfig(config: CoralCommentsConfig): B

        protected abstract fun setCoralCommentsDynamicProviderModule(module: CoralCommentsDynamicProviderModule?): B

        // Like the base module, the Coral module gets its provider once the subcomponent exists.
        override fun build(): C {
            // Handed to the builder before super.build, so the built subcomponent uses this
            // instance, the one whose provider is set below.
            val module = CoralCommentsDynamicProviderModule()
            setCoralCommentsDynamicProviderModule(module)
            val coralCommentsSubcomponent = super.build()
            // Until this assignment the module has no provider.
            module.dynamicProvider = coralCommentsSubcomponent.dynamicProvider()
            return coralCommentsSubcomponent
        }
    }

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<CoralCommentsSubcomponent, DefaultBuilder>()
}
