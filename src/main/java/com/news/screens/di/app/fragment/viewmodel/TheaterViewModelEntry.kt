/*
 * Describes one theater view model kind: the theater params class it answers to, the view model
 * class it makes, and the function that makes it.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import kotlin.reflect.KClass

interface TheaterViewModelEntry {
    val paramType: KClass<out TheaterFragmentParams>

    val viewModelType: KClass<out TheaterViewModel>

    fun createViewModel(params: TheaterFragmentParams): TheaterViewModel
}
