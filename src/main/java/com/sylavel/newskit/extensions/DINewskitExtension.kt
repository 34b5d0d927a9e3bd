package com.sylavel.newskit.extensions

import com.sylavel.newskit.di.app.NewsKitComponent

/**
 * An interface adding to the Newskit extension the ability to initialise a subcomponent.
 */
interface DINewskitExtension<Subcomponent> : NewskitExtension {
    val subcomponent: Subcomponent

    /**
     * Called with the app component to build the exposed subcomponent.
     */
    fun initSubcomponent(newsKitComponent: NewsKitComponent)
}
