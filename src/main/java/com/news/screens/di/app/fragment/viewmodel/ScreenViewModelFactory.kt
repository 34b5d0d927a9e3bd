/*
 * Adapts one entry and its params to ViewModelProvider.Factory, so the lifecycle library creates
 * the view model through the entry.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

class ScreenViewModelFactory(
    val entry: ScreenViewModelEntry,
    val params: ScreenFragmentParams
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be the entry's view model class or a supertype of it. For
        // example, ScreenViewModel passes for SimpleScreenViewModel, while any unrelated class
        // throws.
        if (!modelClass.isAssignableFrom(entry.viewModelType.java)) {
            throw IllegalStateException("Can't create ViewModel type: $modelClass")
        }
        // Class.cast checks the created instance against the requested class at run time.
        return modelClass.cast(entry.createViewModel(params))!!
    }
}
