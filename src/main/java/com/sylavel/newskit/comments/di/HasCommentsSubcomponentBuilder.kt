package com.sylavel.newskit.comments.di

/**
 * Implemented by an app component that can build the comments subcomponent.
 */
interface HasCommentsSubcomponentBuilder {

    fun commentsSubcomponentBuilder(): CommentsSubcomponent.Builder<*, *>
}
