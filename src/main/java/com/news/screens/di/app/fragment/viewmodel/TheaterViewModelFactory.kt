/*
 * Adapts one theater entry and its params to ViewModelProvider.Factory, so the lifecycle library
 * creates the view model through the entry.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

class TheaterViewModelFactory(
    val entry: TheaterViewModelEntry,
    val params: TheaterFragmentParams
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be the entry's view model class or a supertype of it. For
        // example, TheaterViewModel passes for SimpleTheaterViewModel, while any unrelated class
        // throws.
        if (!modelClass.isAssignableFrom(entry.viewModelType.java)) {
            throw IllegalStateException("Can't create ViewModel type: $modelClass")
        }
        return modelClass.cast(entry.createViewModel(params))!!
    }
}
