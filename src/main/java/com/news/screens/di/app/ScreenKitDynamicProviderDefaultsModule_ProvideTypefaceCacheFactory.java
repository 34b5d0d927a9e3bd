/*
 * Supplies a TypefaceCache from ScreenKitDynamicProviderDefaultsModule.provideTypefaceCache, which
 * takes no inputs, with a null check on the result.
 */
package com.news.screens.di.app;

import com.news.screens.util.TypefaceCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory implements Factory<TypefaceCache> {
  public ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory() {
  }

  @Override
  public TypefaceCache get() {
    // Calls the module method on every request, so whether callers share one cache depends on how
    // the component wraps this factory.
    return provideTypefaceCache();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory();
  }

  public static TypefaceCache provideTypefaceCache() {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideTypefaceCache());
  }
}
