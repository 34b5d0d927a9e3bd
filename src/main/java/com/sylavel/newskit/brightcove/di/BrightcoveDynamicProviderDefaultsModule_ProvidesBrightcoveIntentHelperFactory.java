/*
 * Supplies a BrightcoveIntentHelper that the module builds from the Android Application. get()
 * takes the Application from its provider and delegates to the static
 * providesBrightcoveIntentHelper, which calls the module and refuses a null result.
 */
package com.sylavel.newskit.brightcove.di;

import android.app.Application;

import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory implements Factory<BrightcoveIntentHelper> {
  private final BrightcoveDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BrightcoveIntentHelper get() {
    // The Application is looked up on every get() and no result is kept, so each call goes through
    // the module again.
    return providesBrightcoveIntentHelper(module, applicationProvider.get());
  }

  public static BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory create(
      BrightcoveDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new BrightcoveDynamicProviderDefaultsModule_ProvidesBrightcoveIntentHelperFactory(module, applicationProvider);
  }

  public static BrightcoveIntentHelper providesBrightcoveIntentHelper(
      BrightcoveDynamicProviderDefaultsModule module, Application application) {
    // A null from the module becomes a NullPointerException here rather than a null binding.
    return Preconditions.checkNotNullFromProvides(module.providesBrightcoveIntentHelper(application));
  }
}
