package com.news.screens.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.ui.screen.fragment.BarStyleApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the screen view model entry for screens without params of their own. Each get() asks the providers again and calls the module;
 * a null from the module throws NullPointerException instead of being passed on.
 */
public final class FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory implements Factory<ScreenViewModelEntry> {
  private final FragmentsModule module;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  public FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory(FragmentsModule module, Provider<BarStyleApplier> barStyleApplierProvider) {
    this.module = module;
    this.barStyleApplierProvider = barStyleApplierProvider;
  }

  @Override
  public ScreenViewModelEntry get() {
    return providesEmptyScreenViewModelEntry(module, barStyleApplierProvider.get());
  }

  public static FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory create(FragmentsModule module, Provider<BarStyleApplier> barStyleApplierProvider) {
    return new FragmentsModule_ProvidesEmptyScreenViewModelEntryFactory(module, barStyleApplierProvider);
  }

  public static ScreenViewModelEntry providesEmptyScreenViewModelEntry(FragmentsModule instance, BarStyleApplier barStyleApplier) {
    return Preconditions.checkNotNullFromProvides(instance.providesEmptyScreenViewModelEntry(barStyleApplier));
  }
}
