/*
 * Describes one screen view model kind: the params class it handles, the view model class it
 * makes, and the function that makes it.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import kotlin.reflect.KClass

interface ScreenViewModelEntry {
    val paramType: KClass<out ScreenFragmentParams>

    val viewModelType: KClass<out ScreenViewModel>

    fun createViewModel(params: ScreenFragmentParams): ScreenViewModel
}
