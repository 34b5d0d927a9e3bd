/*
 * Fills the five fields of a FrameAdapter.Injected from one Provider per field. The constructor or
 * create stores the providers. injectMembers calls get on each one and hands the value to the
 * static setter of that field, in the order the setters are declared. Each setter only assigns one
 * field, so it can be used with an instance and value that were made elsewhere.
 */
package com.news.screens.ui.container;

import com.news.screens.SKAppConfig;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FrameAdapter_Injected_MembersInjector implements MembersInjector<FrameAdapter.Injected> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<GradientStyleHelper> gradientStyleHelperProvider;

  private final Provider<TextScale> textScaleProvider;

  /**
   * The provider and field are named viewHolderFactory but carry a FrameViewHolderRegistry; the
   * setter assigns the reference unchanged.
   */
  private final Provider<FrameViewHolderRegistry> viewHolderFactoryProvider;

  public FrameAdapter_Injected_MembersInjector(Provider<SKAppConfig> appConfigProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<GradientStyleHelper> gradientStyleHelperProvider, Provider<TextScale> textScaleProvider, Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.gradientStyleHelperProvider = gradientStyleHelperProvider;
    this.textScaleProvider = textScaleProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  public static MembersInjector<FrameAdapter.Injected> create(Provider<SKAppConfig> appConfigProvider, Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<GradientStyleHelper> gradientStyleHelperProvider, Provider<TextScale> textScaleProvider, Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
    return new FrameAdapter_Injected_MembersInjector(appConfigProvider, colorStyleHelperProvider, gradientStyleHelperProvider, textScaleProvider, viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(FrameAdapter.Injected instance) {
    // Values are fetched here, once per injectMembers call, so injecting two instances asks every
    // provider twice.
    injectAppConfig(instance, appConfigProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    injectGradientStyleHelper(instance, gradientStyleHelperProvider.get());
    injectTextScale(instance, textScaleProvider.get());
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  public static void injectAppConfig(FrameAdapter.Injected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectColorStyleHelper(FrameAdapter.Injected instance, ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }

  public static void injectGradientStyleHelper(FrameAdapter.Injected instance, GradientStyleHelper gradientStyleHelper) {
    instance.gradientStyleHelper = gradientStyleHelper;
  }

  public static void injectTextScale(FrameAdapter.Injected instance, TextScale textScale) {
    instance.textScale = textScale;
  }

  public static void injectViewHolderFactory(FrameAdapter.Injected instance, FrameViewHolderRegistry viewHolderFactory) {
    instance.viewHolderFactory = viewHolderFactory;
  }
}
