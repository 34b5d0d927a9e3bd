package com.news.screens.annotation

/**
 * Marks an API whose behaviour may still change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Experimental
