/*
 * Dagger factory for the bookmark manager. It keeps five providers and, on each get, takes the
 * application, Gson, user manager, app config and event bus and passes them to
 * ApplicationModule.providesBookmarkManager, rejecting a null result.
 */
package com.news.metroreel.di.app;

import android.app.Application;
import com.google.gson.Gson;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.screens.events.EventBus;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBookmarkManagerFactory implements Factory<MEBookmarkManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesBookmarkManagerFactory(Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider, Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MEBookmarkManager get() {
    // Every call asks each provider again and calls the module method again, so each call yields a
    // new manager unless the component caches the result.
    return providesBookmarkManager(applicationProvider.get(), gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get(), eventBusProvider.get());
  }

  /**
   * The component calls this to wire the five providers in; the argument order must match the
   * constructor's.
   */
  public static ApplicationModule_ProvidesBookmarkManagerFactory create(Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<NKAppConfig> appConfigProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesBookmarkManagerFactory(applicationProvider, gsonProvider, userManagerProvider, appConfigProvider, eventBusProvider);
  }

  /**
   * Can also be called directly when the five values are already at hand, skipping the providers.
   */
  public static MEBookmarkManager providesBookmarkManager(Application application, Gson gson, UserManager userManager, NKAppConfig appConfig, EventBus eventBus) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller never receives a null manager.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesBookmarkManager(application, gson, userManager, appConfig, eventBus));
  }
}
