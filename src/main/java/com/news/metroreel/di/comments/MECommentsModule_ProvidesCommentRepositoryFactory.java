/*
 * Builds the CoralCommentRepository through MECommentsModule.providesCommentRepository, giving it
 * an OkHttpClient and a String endpoint, each read from its provider when get() runs. These input
 * types match what MECommentsModule_ProvidesCoralOkHttpClientFactory and
 * MECommentsModule_ProvidesCoralEndpointFactory supply. The output type is what the comment
 * service factory takes.
 */
package com.news.metroreel.di.comments;

import com.sylavel.coraltalk.service.CoralCommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MECommentsModule_ProvidesCommentRepositoryFactory implements Factory<CoralCommentRepository> {
  private final MECommentsModule module;

  private final Provider<OkHttpClient> coralOkHttpClientProvider;

  private final Provider<String> coralEndpointProvider;

  public MECommentsModule_ProvidesCommentRepositoryFactory(MECommentsModule module,
      Provider<OkHttpClient> coralOkHttpClientProvider, Provider<String> coralEndpointProvider) {
    this.module = module;
    this.coralOkHttpClientProvider = coralOkHttpClientProvider;
    this.coralEndpointProvider = coralEndpointProvider;
  }

  @Override
  public CoralCommentRepository get() {
    // The client is resolved before the endpoint, following the argument order. If either provider
    // throws, the module method is never reached.
    return providesCommentRepository(module, coralOkHttpClientProvider.get(), coralEndpointProvider.get());
  }

  public static MECommentsModule_ProvidesCommentRepositoryFactory create(MECommentsModule module,
      Provider<OkHttpClient> coralOkHttpClientProvider, Provider<String> coralEndpointProvider) {
    return new MECommentsModule_ProvidesCommentRepositoryFactory(module, coralOkHttpClientProvider, coralEndpointProvider);
  }

  public static CoralCommentRepository providesCommentRepository(MECommentsModule instance,
      OkHttpClient coralOkHttpClient, String coralEndpoint) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommentRepository(coralOkHttpClient, coralEndpoint));
  }
}
