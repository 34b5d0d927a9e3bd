/*
 * Dagger factory for the Router. get() takes an IntentHelper from its provider and passes it to
 * NewsKitModule.providesRouter, which is called on the class itself.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitModule_ProvidesRouterFactory implements Factory<Router> {
  private final Provider<IntentHelper> intentHelperProvider;

  public NewsKitModule_ProvidesRouterFactory(Provider<IntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public Router get() {
    // A fresh IntentHelper is requested and a new Router is built on each call.
    return providesRouter(intentHelperProvider.get());
  }

  public static NewsKitModule_ProvidesRouterFactory create(Provider<IntentHelper> intentHelperProvider) {
    return new NewsKitModule_ProvidesRouterFactory(intentHelperProvider);
  }

  public static Router providesRouter(IntentHelper intentHelper) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NewsKitModule.providesRouter(intentHelper));
  }
}
