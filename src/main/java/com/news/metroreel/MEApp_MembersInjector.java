/*
 * Dagger members injector for MEApp. create wraps the three providers. injectMembers takes one
 * value from each provider and writes it into the matching field of the instance it is given. The
 * static inject methods let a component assign one field directly, without a provider.
 */
package com.news.metroreel;

import com.google.gson.Gson;
import com.news.c3po.C3poRepo;
import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three fields that MEApp itself declares; the NewsKit base's fields are set by its own
 * injector.
 */
public final class MEApp_MembersInjector implements MembersInjector<MEApp> {
  private final Provider<AuthAPI> authAPIProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<C3poRepo> c3poRepoProvider;

  public MEApp_MembersInjector(Provider<AuthAPI> authAPIProvider, Provider<Gson> gsonProvider,
      Provider<C3poRepo> c3poRepoProvider) {
    this.authAPIProvider = authAPIProvider;
    this.gsonProvider = gsonProvider;
    this.c3poRepoProvider = c3poRepoProvider;
  }

  public static MembersInjector<MEApp> create(Provider<AuthAPI> authAPIProvider,
      Provider<Gson> gsonProvider, Provider<C3poRepo> c3poRepoProvider) {
    return new MEApp_MembersInjector(authAPIProvider, gsonProvider, c3poRepoProvider);
  }

  @Override
  public void injectMembers(MEApp instance) {
    // Each provider is asked once per injectMembers call, at injection time, so the fields get
    // whatever the providers return at that moment.
    injectAuthAPI(instance, authAPIProvider.get());
    injectGson(instance, gsonProvider.get());
    injectC3poRepo(instance, c3poRepoProvider.get());
  }

  public static void injectAuthAPI(MEApp instance, AuthAPI authAPI) {
    // This is a plain field write from another class, so MEApp's field must be reachable from this
    // package.
    instance.authAPI = authAPI;
  }

  public static void injectGson(MEApp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectC3poRepo(MEApp instance, C3poRepo c3poRepo) {
    instance.c3poRepo = c3poRepo;
  }
}
