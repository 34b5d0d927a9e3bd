/*
 * Wraps NewsKitDynamicProviderModule.provideManifestParser in a Factory<ManifestParser>. get()
 * calls the module each time, and checkNotNullFromProvides rejects a null parser.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideManifestParserFactory implements Factory<ManifestParser> {
  /**
   * The only state the factory has. All parser creation happens inside the module's provider,
   * never in this class.
   */
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideManifestParserFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ManifestParser get() {
    return provideManifestParser(module);
  }

  public static NewsKitDynamicProviderModule_ProvideManifestParserFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideManifestParserFactory(module);
  }

  public static ManifestParser provideManifestParser(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManifestParser());
  }
}
