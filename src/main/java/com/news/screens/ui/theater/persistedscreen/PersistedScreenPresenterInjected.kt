package com.news.screens.ui.theater.persistedscreen

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner

import javax.inject.Inject

/**
 * Handles the injection of [PersistedScreenPresenter] dependencies.
 * @see [HasScreenKitTheaterComponent.theaterSubcomponent]
 */
class PersistedScreenPresenterInjected {

    /**
     * The injected [PersistedScreenPositioner] instance
     */
    @Inject
    lateinit var persistedScreenPositioner: PersistedScreenPositioner
}
