/*
 * Sets the four injected fields of BaseTheaterFragment.Injected from Dagger Providers: the app
 * config, the theater view-model factory provider, the error handler and the persisted screen
 * manager. The create method wraps the four providers in an injector. injectMembers takes one
 * value from each provider in a fixed order and passes it to the matching static inject method,
 * which only assigns the field. The static methods can also be called on their own to set one
 * field without using the providers.
 */
package com.news.screens.ui.theater.fragment;

import com.news.screens.SKAppConfig;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTheaterFragment_Injected_MembersInjector implements MembersInjector<BaseTheaterFragment.Injected> {
  /**
   * Providers are kept instead of their values, so each injectMembers call asks again with get().
   * Whether that returns the same object depends on the provider's scope.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider;

  private final Provider<TheaterErrorHandler> errorHandlerProvider;

  private final Provider<PersistedScreenManager> persistedScreenManagerProvider;

  public BaseTheaterFragment_Injected_MembersInjector(
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider,
      Provider<TheaterErrorHandler> errorHandlerProvider,
      Provider<PersistedScreenManager> persistedScreenManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.theaterViewModelFactoryProvider = theaterViewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.persistedScreenManagerProvider = persistedScreenManagerProvider;
  }

  public static MembersInjector<BaseTheaterFragment.Injected> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider,
      Provider<TheaterErrorHandler> errorHandlerProvider,
      Provider<PersistedScreenManager> persistedScreenManagerProvider) {
    // A static factory that is the same as calling the constructor with the four providers.
    return new BaseTheaterFragment_Injected_MembersInjector(appConfigProvider, theaterViewModelFactoryProvider, errorHandlerProvider, persistedScreenManagerProvider);
  }

  public static void injectAppConfig(BaseTheaterFragment.Injected instance, SKAppConfig appConfig) {
    // This writes the field directly, so the field must not be private in
    // BaseTheaterFragment.Injected.
    instance.appConfig = appConfig;
  }

  public static void injectTheaterViewModelFactoryProvider(BaseTheaterFragment.Injected instance,
      TheaterViewModelFactoryProvider theaterViewModelFactoryProvider) {
    instance.theaterViewModelFactoryProvider = theaterViewModelFactoryProvider;
  }

  public static void injectErrorHandler(BaseTheaterFragment.Injected instance,
      TheaterErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPersistedScreenManager(BaseTheaterFragment.Injected instance,
      PersistedScreenManager persistedScreenManager) {
    instance.persistedScreenManager = persistedScreenManager;
  }

  @Override
  public void injectMembers(BaseTheaterFragment.Injected instance) {
    // Fields are filled in the order they are declared. If a provider throws, the earlier fields
    // are already set and the later ones stay unset.
    injectAppConfig(instance, appConfigProvider.get());
    injectTheaterViewModelFactoryProvider(instance, theaterViewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPersistedScreenManager(instance, persistedScreenManagerProvider.get());
  }
}
