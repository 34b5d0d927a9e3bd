/*
 * Groups the base comments dynamic provider module with its defaults module.
 */
package com.sylavel.newskit.comments.di

import dagger.Module

@Module(includes = [
    CommentsDynamicProviderModule::class,
    CommentsDynamicProviderDefaultsModule::class
])
interface CommentsModule
