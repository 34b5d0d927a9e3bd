/*
 * Holds the services a container needs, set by field injection after construction. Each field is
 * lateinit, so reading one before the injector has filled it throws
 * UninitializedPropertyAccessException.
 */
package com.news.screens.ui.container

import com.news.screens.SKAppConfig
import com.news.screens.events.EventBus
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.util.styles.ColorStyleHelper

import javax.inject.Inject

/**
 * What a Container takes from the ScreenKit component.
 */
open class ContainerInjected {
    @Inject lateinit var appConfig: SKAppConfig
    @Inject lateinit var colorStyleHelper: ColorStyleHelper
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var recyclerViewStrategy: RecyclerViewStrategy<*>
    @Inject lateinit var schedulersProvider: SchedulersProvider
}
