package com.sylavel.newskit.comments.coral.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * This qualifier marks the Coral comments defaults, keeping them apart from the unqualified
 * ones routed through CoralCommentsDynamicProvider.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Coral
