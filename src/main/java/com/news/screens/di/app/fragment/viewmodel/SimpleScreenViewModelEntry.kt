/*
 * Maps ScreenFragmentParams.Simple to SimpleScreenViewModel, handing each new view model the bar
 * style applier this entry was built with.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import kotlin.reflect.KClass

open class SimpleScreenViewModelEntry(
    val barStyleApplier: BarStyleApplier
) : ScreenViewModelEntry {

    /**
     * The override narrows the type to Simple. The provider compares this class exactly with the
     * runtime class of the params.
     */
    override val paramType: KClass<out ScreenFragmentParams.Simple>
        get() = ScreenFragmentParams.Simple::class

    override val viewModelType: KClass<out ScreenViewModel>
        get() = SimpleScreenViewModel::class

    /**
     * The cast throws ClassCastException for params other than Simple. Because paramType matching
     * happens first, only Simple params reach this call through the provider.
     */
    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel {
        return SimpleScreenViewModel(
            params as ScreenFragmentParams.Simple,
            barStyleApplier
        )
    }
}
