/*
 * Gathers the base comments bindings and the Coral dynamic provider with its defaults into one
 * module.
 */
package com.sylavel.newskit.comments.coral.di

import com.sylavel.newskit.comments.di.CommentsModule
import dagger.Module

@Module(includes = [
    CommentsModule::class,
    CoralCommentsDynamicProviderModule::class,
    CoralCommentsDynamicProviderDefaultsModule::class
])
interface CoralCommentsModule
