/*
 * Supplies a TextStyleHelper from ScreenKitDynamicProviderModule through the Factory get()
 * contract.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.TextStyleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory implements Factory<TextStyleHelper> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory(ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public TextStyleHelper get() {
    return providesTextStyleHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory create(ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesTextStyleHelperFactory(module);
  }

  /**
   * Each call reaches the module, since this class stores no result. A null TextStyleHelper is
   * rejected with NullPointerException via Preconditions, so consumers never get null here.
   */
  public static TextStyleHelper providesTextStyleHelper(ScreenKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTextStyleHelper());
  }
}
