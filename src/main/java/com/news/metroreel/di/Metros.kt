package com.news.metroreel.di

import javax.inject.Qualifier

/**
 * Marks the ME app's own bindings, which ApplicationDynamicProvider hands to the framework in
 * place of its defaults.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Metros
