/*
 * Finds the theater entry whose paramType equals the runtime class of the params and wraps both in
 * a TheaterViewModelFactory.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

open class TheaterViewModelFactoryProviderImpl(
    val entries: Set<TheaterViewModelEntry>
) : TheaterViewModelFactoryProvider {
    override fun get(params: TheaterFragmentParams): ViewModelProvider.Factory {
        // Matching uses exact class equality and takes the first hit in set order. Params of an
        // unregistered class throw IllegalStateException.
        val entry = entries.firstOrNull { it.paramType == params::class }
            ?: throw IllegalStateException("Can't make ViewModel for params type: ${params::class}")
        return TheaterViewModelFactory(entry, params)
    }
}
