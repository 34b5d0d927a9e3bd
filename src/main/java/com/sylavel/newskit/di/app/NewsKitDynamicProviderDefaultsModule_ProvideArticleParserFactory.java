/*
 * Creates the NewsKit default ArticleParser from a Gson Provider, resolving the Gson only inside
 * get(). Each call reaches the module's provideArticleParser, so a new ArticleParserImpl is built
 * per call, and a null from the module fails in checkNotNullFromProvides rather than being
 * returned.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory implements Factory<ArticleParser> {
  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArticleParser get() {
    return provideArticleParser(gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory create(Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideArticleParserFactory(gsonProvider);
  }

  public static ArticleParser provideArticleParser(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideArticleParser(gson));
  }
}
