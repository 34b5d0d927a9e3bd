/*
 * Qualifier that marks the stock default bindings, keeping them apart from the unqualified, scoped
 * bindings of the same types.
 */
package com.sylavel.newskit.brightcove.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsKit
