/*
 * Supplies a BookmarkManager through Dagger's Factory interface. get() resolves the Gson,
 * UserManager, NKAppConfig and EventBus providers and passes them to the module's static
 * provideBookmarkManager, and the result is null-checked before it is returned.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.news.screens.events.EventBus;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory implements Factory<BookmarkManager> {
  private final Provider<Gson> gsonProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<EventBus> eventBusProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory(Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider, Provider<EventBus> eventBusProvider) {
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BookmarkManager get() {
    // The four providers are resolved left to right on every call. No instance is kept here, so
    // each call runs the module method again.
    return provideBookmarkManager(gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get(), eventBusProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory create(Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider, Provider<EventBus> eventBusProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory(gsonProvider, userManagerProvider, appConfigProvider, eventBusProvider);
  }

  public static BookmarkManager provideBookmarkManager(Gson gson, UserManager userManager, NKAppConfig appConfig, EventBus eventBus) {
    // A null result from the module method is turned into a NullPointerException rather than
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideBookmarkManager(gson, userManager, appConfig, eventBus));
  }
}
