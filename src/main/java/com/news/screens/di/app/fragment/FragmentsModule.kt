/*
 * Registers the fragment view-model entries with Dagger and builds the two factory providers from
 * them. Each @IntoSet method adds one entry to a multibound set: two entries go into the screen
 * set and one into the theater set. The unannotated provider methods then receive each whole set.
 * A provider later picks an entry by the runtime class of the fragment params.
 */
package com.news.screens.di.app.fragment

import com.news.screens.SKAppConfig
import com.news.screens.di.app.fragment.viewmodel.EmptyScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProviderImpl
import com.news.screens.di.app.fragment.viewmodel.SimpleScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.SimpleTheaterViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProviderImpl
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.screen.fragment.BarStyleApplier
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class FragmentsModule {
    /**
     * The provider takes the first entry whose paramType matches, so two entries with the same
     * paramType would make the choice depend on set iteration order.
     */
    @Provides
    @IntoSet
    fun providesEmptyScreenViewModelEntry(barStyleApplier: BarStyleApplier) : ScreenViewModelEntry {
        return EmptyScreenViewModelEntry(barStyleApplier)
    }

    @Provides
    @IntoSet
    fun providesSimpleScreenViewModelEntry(barStyleApplier: BarStyleApplier) : ScreenViewModelEntry {
        return SimpleScreenViewModelEntry(barStyleApplier)
    }

    @Provides
    @IntoSet
    fun providesSimpleTheaterViewModelEntry(
        appConfig: SKAppConfig,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        requestParamsBuilder: RequestParamsBuilder
    ) : TheaterViewModelEntry {
        return SimpleTheaterViewModelEntry(
            appConfig,
            appRepository,
            theaterRepository,
            requestParamsBuilder
        )
    }

    @Provides
    fun providesScreenViewModelFactoryProvider(entries: Set<@JvmSuppressWildcards ScreenViewModelEntry>) : ScreenViewModelFactoryProvider {
        return ScreenViewModelFactoryProviderImpl(entries)
    }

    /**
     * Uses the same wildcard suppression as the screen provider, for the theater entry set.
     */
    @Provides
    fun providesTheaterViewModelFactoryProvider(entries: Set<@JvmSuppressWildcards TheaterViewModelEntry>) : TheaterViewModelFactoryProvider {
        return TheaterViewModelFactoryProviderImpl(entries)
    }
}
