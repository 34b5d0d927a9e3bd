/*
 * Dagger factory for the collection screen's ScreenViewModelEntry. It keeps the module instance
 * and the providers of TextScaleCycler and BarStyleApplier. get() resolves both and calls the
 * module's providesCollectionScreenViewModelEntry through the static helper.
 */
package com.sylavel.newskit.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BarStyleApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory implements Factory<ScreenViewModelEntry> {
  /**
   * The provider method is an instance method of the module, so the factory has to hold the module
   * instance.
   */
  private final NewsKitFragmentsModule module;
  private final Provider<TextScaleCycler> textScaleCyclerProvider;
  private final Provider<BarStyleApplier> barStyleApplierProvider;

  public NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory(NewsKitFragmentsModule module, Provider<TextScaleCycler> textScaleCyclerProvider, Provider<BarStyleApplier> barStyleApplierProvider) {
    this.module = module;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
  }

  @Override
  public ScreenViewModelEntry get() {
    // Both providers are queried on each call, and each call returns a new entry object.
    return providesCollectionScreenViewModelEntry(module, textScaleCyclerProvider.get(), barStyleApplierProvider.get());
  }

  public static NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory create(NewsKitFragmentsModule module, Provider<TextScaleCycler> textScaleCyclerProvider, Provider<BarStyleApplier> barStyleApplierProvider) {
    return new NewsKitFragmentsModule_ProvidesCollectionScreenViewModelEntryFactory(module, textScaleCyclerProvider, barStyleApplierProvider);
  }

  public static ScreenViewModelEntry providesCollectionScreenViewModelEntry(NewsKitFragmentsModule instance, TextScaleCycler textScaleCycler, BarStyleApplier barStyleApplier) {
    // A null from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesCollectionScreenViewModelEntry(textScaleCycler, barStyleApplier));
  }
}
