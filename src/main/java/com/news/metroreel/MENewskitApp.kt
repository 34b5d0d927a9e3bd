package com.news.metroreel

import com.sylavel.newskit.data.screens.newskit.app.BaseNewskitApp

/**
 * The ME app's server "App" payload: the NewsKit app with ME metadata (podcast, menu, deep-link,
 * preference theaters). The app parser of ApplicationModule reads the app JSON into this type.
 */
class MENewskitApp : BaseNewskitApp<MENewskitAppMetaData>()
