/*
 * Dagger module that exposes ViewModelFactory as the ViewModelProvider.Factory. It also adds
 * Id5ViewModel and WhatsNewViewModel to a multibound map, each keyed by its class through
 * ViewModelKey.
 */
package com.news.metroreel.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.news.metroreel.util.ViewModelFactory
import com.news.metroreel.util.id5.Id5ViewModel
import com.news.metroreel.viewmodel.WhatsNewViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(Id5ViewModel::class)
    abstract fun bindsId5ManagerViewModel(viewModel: Id5ViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WhatsNewViewModel::class)
    abstract fun bindsWhatsNewViewModel(viewModel: WhatsNewViewModel): ViewModel
}
