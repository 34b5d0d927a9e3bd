/*
 * Wraps NewsKitDynamicProviderModule.providePushIntentHandler as a Factory<PushIntentHandler>.
 * get() delegates to the module every time and checks the handler for null.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.push.PushIntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvidePushIntentHandlerFactory implements Factory<PushIntentHandler> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvidePushIntentHandlerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public PushIntentHandler get() {
    return providePushIntentHandler(module);
  }

  public static NewsKitDynamicProviderModule_ProvidePushIntentHandlerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvidePushIntentHandlerFactory(module);
  }

  /**
   * Callable with any module instance. checkNotNullFromProvides throws NullPointerException if the
   * provider returned no handler.
   */
  public static PushIntentHandler providePushIntentHandler(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushIntentHandler());
  }
}
