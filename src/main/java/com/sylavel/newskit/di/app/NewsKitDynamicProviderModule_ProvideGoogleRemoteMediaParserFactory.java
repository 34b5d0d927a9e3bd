/*
 * Wraps NewsKitDynamicProviderModule.provideGoogleRemoteMediaParser as a
 * Factory<GoogleRemoteMediaParser>. get() defers to the held module every time, with a null check
 * on the parser it receives.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory implements Factory<GoogleRemoteMediaParser> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GoogleRemoteMediaParser get() {
    return provideGoogleRemoteMediaParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideGoogleRemoteMediaParserFactory(module);
  }

  public static GoogleRemoteMediaParser provideGoogleRemoteMediaParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleRemoteMediaParser());
  }
}
