/*
 * Supplies a UiModeHelper built from the Android Application. The Application is resolved from its
 * provider at each get call and passed to
 * ScreenKitDynamicProviderDefaultsModule.provideUiModeHelperProvider.
 */
package com.news.screens.di.app;

import android.app.Application;
import com.news.screens.util.styles.UiModeHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory implements Factory<UiModeHelper> {
  private final Provider<Application> applicationProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UiModeHelper get() {
    // The Application is fetched on each call and handed over as a value, so the module method
    // receives whatever instance the provider yields when get runs.
    return provideUiModeHelperProvider(applicationProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory create(Provider<Application> applicationProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory(applicationProvider);
  }

  public static UiModeHelper provideUiModeHelperProvider(Application application) {
    // A null helper causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ScreenKitDynamicProviderDefaultsModule.provideUiModeHelperProvider(application));
  }
}
