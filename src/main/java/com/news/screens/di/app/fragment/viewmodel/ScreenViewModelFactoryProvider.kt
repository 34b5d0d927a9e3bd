/*
 * Turns screen fragment params into the ViewModelProvider.Factory that makes their view model.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

interface ScreenViewModelFactoryProvider {
    fun get(params: ScreenFragmentParams): ViewModelProvider.Factory
}
