package com.sylavel.newskit.data.screens.newskit.app

/**
 * Concrete counterpart of [BaseNewskitApp], which is abstract and so cannot be instantiated
 * directly: the app that NewsKit's own app parser (NewsKitModule) reads the app JSON into.
 */
open class NewskitApp : BaseNewskitApp<AppMetadata>()
