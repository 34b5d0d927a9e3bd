package com.news.metroreel.ui.home

import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.screens.models.base.App

/**
 * The Top Stories tab of the bottom bar: the home theater, shown by the collection base.
 */
class METopStoriesActivity : MEBaseHomeActivity() {

    override fun getDefaultBottomItemId(): Int {
        return R.id.section_top_stories
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        app as MENewskitApp
        // As the podcasts tab does with its theater: the app's home theater is set before the base
        // loads it.
        setTheaterId(app.metadata?.homeTheater)
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }
}
