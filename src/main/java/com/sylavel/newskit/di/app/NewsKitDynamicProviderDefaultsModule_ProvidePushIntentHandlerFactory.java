/*
 * Supplies a PushIntentHandler by resolving the OfflineManager provider and passing its value to
 * the module's static providePushIntentHandler. The result is null-checked before it is returned.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.offline.OfflineManager;
import com.sylavel.newskit.push.PushIntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory implements Factory<PushIntentHandler> {
  private final Provider<OfflineManager> offlineManagerProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory(Provider<OfflineManager> offlineManagerProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public PushIntentHandler get() {
    // The OfflineManager provider is asked on each call, and no handler is stored here, so the
    // module method runs every time.
    return providePushIntentHandler(offlineManagerProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory create(Provider<OfflineManager> offlineManagerProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvidePushIntentHandlerFactory(offlineManagerProvider);
  }

  public static PushIntentHandler providePushIntentHandler(OfflineManager offlineManager) {
    // A null handler from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.providePushIntentHandler(offlineManager));
  }
}
