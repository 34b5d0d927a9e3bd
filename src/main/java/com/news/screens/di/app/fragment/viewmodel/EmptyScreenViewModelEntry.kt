/*
 * Maps the Empty screen params class to SimpleScreenViewModel, so the screen factory provider
 * picks this entry when a fragment is given Empty params.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import kotlin.reflect.KClass

open class EmptyScreenViewModelEntry(
    val barStyleApplier: BarStyleApplier
) : ScreenViewModelEntry {

    /**
     * ScreenViewModelFactoryProviderImpl matches this value by exact class equality, so only
     * params whose runtime class is exactly Empty select this entry.
     */
    override val paramType: KClass<out ScreenFragmentParams>
        get() = ScreenFragmentParams.Empty::class

    override val viewModelType: KClass<out ScreenViewModel>
        get() = SimpleScreenViewModel::class

    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel {
        // Non-Empty params throw ClassCastException here.
        params as ScreenFragmentParams.Empty
        return SimpleScreenViewModel(params as ScreenFragmentParams.Simple, barStyleApplier)
    }
}
