/*
 * Maps theater fragment params to the ViewModelProvider.Factory that builds their view model.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

interface TheaterViewModelFactoryProvider {
    fun get(params: TheaterFragmentParams): ViewModelProvider.Factory
}
