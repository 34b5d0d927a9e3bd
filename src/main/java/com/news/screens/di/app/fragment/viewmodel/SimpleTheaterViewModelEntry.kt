/*
 * Maps TheaterFragmentParams.Simple to SimpleTheaterViewModel. It holds the config, repositories
 * and request params builder given by Dagger, and passes them to each view model it creates.
 * TheaterViewModelFactoryProviderImpl selects this entry by exact params class, then
 * TheaterViewModelFactory calls createViewModel.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import kotlin.reflect.KClass

open class SimpleTheaterViewModelEntry(
    val appConfig: SKAppConfig,
    val appRepository: AppRepository,
    val theaterRepository: TheaterRepository,
    val requestParamsBuilder: RequestParamsBuilder
) : TheaterViewModelEntry {
    override val paramType: KClass<out TheaterFragmentParams.Simple>
        get() = TheaterFragmentParams.Simple::class

    /**
     * The factory accepts a request for SimpleTheaterViewModel or any supertype of it, such as
     * TheaterViewModel.
     */
    override val viewModelType: KClass<out SimpleTheaterViewModel>
        get() = SimpleTheaterViewModel::class

    override fun createViewModel(params: TheaterFragmentParams): TheaterViewModel {
        // This cast statement smart-casts params to Simple for the constructor call below; other
        // types throw ClassCastException.
        params as TheaterFragmentParams.Simple
        // A new Injected bundle is built on every call, wrapping the same four dependency
        // instances.
        val injected = TheaterViewModel.Injected(
            appConfig,
            appRepository,
            theaterRepository,
            requestParamsBuilder
        )
        return SimpleTheaterViewModel(injected, params)
    }
}
