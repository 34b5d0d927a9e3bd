/*
 * Supplies a DataService<TickerInfo> by handing the Application from the held provider to the
 * static provideTickerService of NewsKitDynamicProviderDefaultsModule, then rejecting a null
 * result. The Application is resolved only when get() runs, not when the factory is built.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory implements Factory<DataService<TickerInfo>> {
  /**
   * Read on every get() call, because the factory keeps no cached Application or service of its
   * own.
   */
  private final Provider<Application> applicationProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataService<TickerInfo> get() {
    return provideTickerService(applicationProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory create(Provider<Application> applicationProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideTickerServiceFactory(applicationProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * missing ticker service fails here rather than at the injection site.
   */
  public static DataService<TickerInfo> provideTickerService(Application application) {
    return Preconditions.checkNotNullFromProvides(NewsKitDynamicProviderDefaultsModule.provideTickerService(application));
  }
}
