/*
 * Supplies a C3poRepo by calling C3poModule.getRepo with an Application and an AuthAPI, each taken
 * from its own Provider when get() runs. The static create and getRepo methods let callers build
 * this factory or run the module method directly, without going through get().
 */
package com.news.metroreel.di.c3po;

import android.app.Application;

import com.news.c3po.C3poRepo;
import com.sylavel.api.auth.AuthAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator for the {@link C3poModule#getRepo(Application, AuthAPI)} method.
 */
public final class C3poModule_GetRepoFactory implements Factory<C3poRepo> {
  private final C3poModule module;

  private final Provider<Application> appContextProvider;

  private final Provider<AuthAPI> authAPIProvider;

  public C3poModule_GetRepoFactory(
      C3poModule module,
      Provider<Application> appContextProvider,
      Provider<AuthAPI> authAPIProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.authAPIProvider = authAPIProvider;
  }

  public static C3poModule_GetRepoFactory create(
      C3poModule module,
      Provider<Application> appContextProvider,
      Provider<AuthAPI> authAPIProvider) {
    return new C3poModule_GetRepoFactory(module, appContextProvider, authAPIProvider);
  }

  @Override
  public C3poRepo get() {
    // Both providers are resolved on every call and the module method runs again each time. This
    // class keeps no reference to the repo it returns, so any reuse of one instance must happen
    // outside it.
    return getRepo(module, appContextProvider.get(), authAPIProvider.get());
  }

  /**
   * Calls {@link C3poModule#getRepo(Application, AuthAPI)} and rejects a null result.
   */
  public static C3poRepo getRepo(C3poModule instance, Application appContext,
      AuthAPI authAPI) {
    return Preconditions.checkNotNullFromProvides(instance.getRepo(appContext, authAPI));
  }
}
