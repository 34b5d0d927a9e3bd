/*
 * Turns NewsKitDynamicProviderModule.provideInterstitialTrigger into a
 * Factory<InterstitialTrigger>. get() calls the module on each request and refuses a null trigger.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.ui.article.InterstitialTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory implements Factory<InterstitialTrigger> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public InterstitialTrigger get() {
    return provideInterstitialTrigger(module);
  }

  public static NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory(module);
  }

  /**
   * Used by get() and callable with any module instance. A null InterstitialTrigger from the
   * provider throws NullPointerException here.
   */
  public static InterstitialTrigger provideInterstitialTrigger(NewsKitDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialTrigger());
  }
}
