/*
 * Lets Dagger obtain the Router. get pulls an IntentHelper from the stored provider on each call,
 * and the static method hands it to the module, throwing NullPointerException if the module
 * returns null.
 */
package com.news.metroreel.di.app;

import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRouterFactory implements Factory<Router> {
  private final Provider<IntentHelper> intentHelperProvider;

  public ApplicationModule_ProvideRouterFactory(Provider<IntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public Router get() {
    return provideRouter(intentHelperProvider.get());
  }

  /**
   * A new factory per call, because each instance holds its own IntentHelper provider rather than
   * being stateless.
   */
  public static ApplicationModule_ProvideRouterFactory create(Provider<IntentHelper> intentHelperProvider) {
    return new ApplicationModule_ProvideRouterFactory(intentHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideRouter(IntentHelper)}. */
  public static Router provideRouter(IntentHelper intentHelper) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideRouter(intentHelper));
  }
}
