/*
 * Dagger factory for the article screen's ScreenViewModelEntry. It holds the
 * NewsKitFragmentsModule instance and one provider per dependency. On each get() it pulls a value
 * from every provider and calls the module's providesArticleScreenViewModelEntry. create() is the
 * constructor's static counterpart. The static providesArticleScreenViewModelEntry lets a
 * component pass values it has already resolved, and rejects a null result.
 */
package com.sylavel.newskit.di.app.fragment;

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.events.EventBus;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory implements Factory<ScreenViewModelEntry> {
  /**
   * Needed because providesArticleScreenViewModelEntry is an instance method of the module, unlike
   * the NewsKitModule factories, which call their method on the class.
   */
  private final NewsKitFragmentsModule module;
  private final Provider<TextScaleCycler> textScaleCyclerProvider;
  private final Provider<BookmarkManager> bookmarkManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RecentlyViewedManager> recentlyViewedManagerProvider;
  private final Provider<BarStyleApplier> barStyleApplierProvider;

  /**
   * Only stores the module and the providers; no provider is called until get() runs.
   */
  public NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory(NewsKitFragmentsModule module, Provider<TextScaleCycler> textScaleCyclerProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<EventBus> eventBusProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider, Provider<BarStyleApplier> barStyleApplierProvider) {
    this.module = module;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.recentlyViewedManagerProvider = recentlyViewedManagerProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
  }

  @Override
  public ScreenViewModelEntry get() {
    // Every get() calls all five providers and creates a new entry object, so two requests give
    // two distinct entries unless the component scopes this binding.
    return providesArticleScreenViewModelEntry(module, textScaleCyclerProvider.get(), bookmarkManagerProvider.get(), eventBusProvider.get(), recentlyViewedManagerProvider.get(), barStyleApplierProvider.get());
  }

  /**
   * Static factory method matching the constructor's arguments exactly, for use when the component
   * wires the graph.
   */
  public static NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory create(NewsKitFragmentsModule module, Provider<TextScaleCycler> textScaleCyclerProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<EventBus> eventBusProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider, Provider<BarStyleApplier> barStyleApplierProvider) {
    return new NewsKitFragmentsModule_ProvidesArticleScreenViewModelEntryFactory(module, textScaleCyclerProvider, bookmarkManagerProvider, eventBusProvider, recentlyViewedManagerProvider, barStyleApplierProvider);
  }

  /**
   * Throws if the module method returns null, so the set never receives a null entry.
   */
  public static ScreenViewModelEntry providesArticleScreenViewModelEntry(NewsKitFragmentsModule instance, TextScaleCycler textScaleCycler, BookmarkManager bookmarkManager, EventBus eventBus, RecentlyViewedManager recentlyViewedManager, BarStyleApplier barStyleApplier) {
    return Preconditions.checkNotNullFromProvides(instance.providesArticleScreenViewModelEntry(textScaleCycler, bookmarkManager, eventBus, recentlyViewedManager, barStyleApplier));
  }
}
