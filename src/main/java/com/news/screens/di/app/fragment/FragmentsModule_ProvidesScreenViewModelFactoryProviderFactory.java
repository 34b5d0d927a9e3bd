package com.news.screens.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the provider that picks a screen view model factory from the set of entries. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory implements Factory<ScreenViewModelFactoryProvider> {
  private final FragmentsModule module;

  private final Provider<Set<ScreenViewModelEntry>> entriesProvider;

  public FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory(FragmentsModule module, Provider<Set<ScreenViewModelEntry>> entriesProvider) {
    this.module = module;
    this.entriesProvider = entriesProvider;
  }

  @Override
  public ScreenViewModelFactoryProvider get() {
    return providesScreenViewModelFactoryProvider(module, entriesProvider.get());
  }

  public static FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory create(FragmentsModule module, Provider<Set<ScreenViewModelEntry>> entriesProvider) {
    return new FragmentsModule_ProvidesScreenViewModelFactoryProviderFactory(module, entriesProvider);
  }

  public static ScreenViewModelFactoryProvider providesScreenViewModelFactoryProvider(FragmentsModule instance, Set<ScreenViewModelEntry> entries) {
    return Preconditions.checkNotNullFromProvides(instance.providesScreenViewModelFactoryProvider(entries));
  }
}
