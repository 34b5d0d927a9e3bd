/*
 * Finds the application's first NewskitCommentsExtension, subclasses included, and returns its
 * subcomponent; throws NoSuchElementException if none is registered.
 */
package com.sylavel.newskit.comments

import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.comments.di.CommentsSubcomponent

fun NewsKitApplication.commentsSubcomponent(): CommentsSubcomponent =
    (newskitExtensions.first { it is NewskitCommentsExtension } as NewskitCommentsExtension)
        .subcomponent
