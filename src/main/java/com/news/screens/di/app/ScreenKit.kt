package com.news.screens.di.app

import javax.inject.Qualifier

/**
 * Marks ScreenKit's default bindings, which the dynamic provider hands on unless an app provides
 * its own.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenKit
