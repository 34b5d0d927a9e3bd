package com.sylavel.handset.ui.settings

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import abtesting.variants.ViewAbTestingVariantScreen
import app.abtesting.injection.AbTestingVariantInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The A/B-testing variants screen (opened from the legacy settings' debug rows): the remote-config
 * parameters and their values; back leaves it. Its members are injected through the activity
 * component (AbTestingVariantInjector), and its view model comes from the Hilt graph.
 */
class AbTestingVariantActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as AbTestingVariantInjector).injectAbTestingVariant(this)
        super.onCreate(savedInstanceState)
        setContent {
            ViewAbTestingVariantScreen(onBackClick = { finish() })
        }
    }
}
