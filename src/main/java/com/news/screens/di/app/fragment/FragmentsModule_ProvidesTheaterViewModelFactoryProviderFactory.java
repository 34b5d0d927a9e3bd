package com.news.screens.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the provider that picks a theater view model factory from the set of entries. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory implements Factory<TheaterViewModelFactoryProvider> {
  private final FragmentsModule module;

  private final Provider<Set<TheaterViewModelEntry>> entriesProvider;

  public FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory(FragmentsModule module, Provider<Set<TheaterViewModelEntry>> entriesProvider) {
    this.module = module;
    this.entriesProvider = entriesProvider;
  }

  @Override
  public TheaterViewModelFactoryProvider get() {
    return providesTheaterViewModelFactoryProvider(module, entriesProvider.get());
  }

  public static FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory create(FragmentsModule module, Provider<Set<TheaterViewModelEntry>> entriesProvider) {
    return new FragmentsModule_ProvidesTheaterViewModelFactoryProviderFactory(module, entriesProvider);
  }

  public static TheaterViewModelFactoryProvider providesTheaterViewModelFactoryProvider(FragmentsModule instance, Set<TheaterViewModelEntry> entries) {
    return Preconditions.checkNotNullFromProvides(instance.providesTheaterViewModelFactoryProvider(entries));
  }
}
