/*
 * Supplies a ReelLocationManager by passing the resolved Application to the module's static
 * provideLocationManager, and null-checks the result.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import com.sylavel.newskit.data.ReelLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory implements Factory<ReelLocationManager> {
  private final Provider<Application> applicationProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReelLocationManager get() {
    // The Application provider is asked on every call, and the module method runs each time,
    // because this factory stores nothing.
    return provideLocationManager(applicationProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory create(Provider<Application> applicationProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideLocationManagerFactory(applicationProvider);
  }

  public static ReelLocationManager provideLocationManager(Application application) {
    // A null from provideLocationManager becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideLocationManager(application));
  }
}
