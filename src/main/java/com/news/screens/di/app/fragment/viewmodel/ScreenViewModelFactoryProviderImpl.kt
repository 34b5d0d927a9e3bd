/*
 * Finds the entry whose paramType equals the runtime class of the params and wraps both in a
 * ScreenViewModelFactory.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

open class ScreenViewModelFactoryProviderImpl(
    val entries: Set<ScreenViewModelEntry>
) : ScreenViewModelFactoryProvider {
    override fun get(params: ScreenFragmentParams): ViewModelProvider.Factory {
        // Matching uses exact class equality and takes the first hit in set order. If no entry is
        // registered for the class, this throws IllegalStateException.
        val entry = entries.firstOrNull { it.paramType == params::class }
            ?: throw IllegalStateException("Can't make ViewModel for params type: ${params::class}")
        return ScreenViewModelFactory(entry, params)
    }
}
