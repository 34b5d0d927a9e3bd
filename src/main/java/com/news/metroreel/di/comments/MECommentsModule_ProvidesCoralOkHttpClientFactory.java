/*
 * Builds an OkHttpClient by passing an AuthAPI, fetched from its provider on each get(), to
 * MECommentsModule.providesCoralOkHttpClient. Its output type matches the client input of
 * MECommentsModule_ProvidesCommentRepositoryFactory.
 */
package com.news.metroreel.di.comments;

import com.sylavel.api.auth.AuthAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MECommentsModule_ProvidesCoralOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MECommentsModule module;

  private final Provider<AuthAPI> authAPIProvider;

  public MECommentsModule_ProvidesCoralOkHttpClientFactory(MECommentsModule module,
      Provider<AuthAPI> authAPIProvider) {
    this.module = module;
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesCoralOkHttpClient(module, authAPIProvider.get());
  }

  public static MECommentsModule_ProvidesCoralOkHttpClientFactory create(MECommentsModule module,
      Provider<AuthAPI> authAPIProvider) {
    return new MECommentsModule_ProvidesCoralOkHttpClientFactory(module, authAPIProvider);
  }

  public static OkHttpClient providesCoralOkHttpClient(MECommentsModule instance,
      AuthAPI authAPI) {
    // checkNotNullFromProvides throws on a null client and otherwise returns the same reference,
    // so the module's client reaches the caller unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesCoralOkHttpClient(authAPI));
  }
}
