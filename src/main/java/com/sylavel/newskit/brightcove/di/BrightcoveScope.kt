/*
 * Scope annotation that keeps one instance of each annotated binding for each
 * BrightcoveSubcomponent instance.
 */
package com.sylavel.newskit.brightcove.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class BrightcoveScope
