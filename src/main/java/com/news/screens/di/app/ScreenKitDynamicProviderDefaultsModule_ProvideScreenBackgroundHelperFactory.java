/*
 * Supplies a ScreenBackgroundHelper built from an ImageLoader, a ColorStyleHelper, a
 * GradientStyleHelper and an AnimatorFactory. Each get call resolves all four providers and passes
 * the results, in that order, to the static provideScreenBackgroundHelper. That method delegates
 * to ScreenKitDynamicProviderDefaultsModule and throws a NullPointerException on a null result.
 * The constructor and the static create method are interchangeable ways to build the factory.
 */
package com.news.screens.di.app;

import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory implements Factory<ScreenBackgroundHelper> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<GradientStyleHelper> gradientStyleHelperProvider;

  /**
   * Resolved only inside get, so no AnimatorFactory is requested until a helper is actually
   * needed.
   */
  private final Provider<AnimatorFactory> animatorFactoryProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory(Provider<ImageLoader> imageLoaderProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<GradientStyleHelper> gradientStyleHelperProvider, Provider<AnimatorFactory> animatorFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.gradientStyleHelperProvider = gradientStyleHelperProvider;
    this.animatorFactoryProvider = animatorFactoryProvider;
  }

  @Override
  public ScreenBackgroundHelper get() {
    // Arguments are evaluated left to right, so if one provider throws, the module method never
    // runs and the providers after it are never called.
    return provideScreenBackgroundHelper(imageLoaderProvider.get(), colorStyleHelperProvider.get(), gradientStyleHelperProvider.get(), animatorFactoryProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory create(Provider<ImageLoader> imageLoaderProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<GradientStyleHelper> gradientStyleHelperProvider, Provider<AnimatorFactory> animatorFactoryProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory(imageLoaderProvider, colorStyleHelperProvider, gradientStyleHelperProvider, animatorFactoryProvider);
  }

  /**
   * Static entry point, usable without a factory instance when the four dependencies are already
   * at hand.
   */
  public static ScreenBackgroundHelper provideScreenBackgroundHelper(ImageLoader imageLoader, ColorStyleHelper colorStyleHelper, GradientStyleHelper gradientStyleHelper, AnimatorFactory animatorFactory) {
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideScreenBackgroundHelper(imageLoader, colorStyleHelper, gradientStyleHelper, animatorFactory));
  }
}
