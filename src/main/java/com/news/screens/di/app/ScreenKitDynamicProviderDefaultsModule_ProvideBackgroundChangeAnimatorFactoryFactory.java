/*
 * Supplies the AnimatorFactory for background changes by calling
 * ScreenKitDynamicProviderDefaultsModule.provideBackgroundChangeAnimatorFactory, which takes no
 * inputs.
 */
package com.news.screens.di.app;

import com.news.screens.util.background.animators.AnimatorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory implements Factory<AnimatorFactory> {
  /**
   * Holds no state, so any instance behaves the same as the one returned by create.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory() {
  }

  @Override
  public AnimatorFactory get() {
    return provideBackgroundChangeAnimatorFactory();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory create() {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory();
  }

  public static AnimatorFactory provideBackgroundChangeAnimatorFactory() {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideBackgroundChangeAnimatorFactory());
  }
}
