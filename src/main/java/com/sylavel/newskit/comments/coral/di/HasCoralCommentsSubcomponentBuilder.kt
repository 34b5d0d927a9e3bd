package com.sylavel.newskit.comments.coral.di

import com.sylavel.newskit.comments.di.HasCommentsSubcomponentBuilder

/**
 * Implemented by an app component whose comments subcomponent is the Coral one.
 */
interface HasCoralCommentsSubcomponentBuilder : HasCommentsSubcomponentBuilder {

    override fun commentsSubcomponentBuilder(): CoralCommentsSubcomponent.Builder<*, *>
}
