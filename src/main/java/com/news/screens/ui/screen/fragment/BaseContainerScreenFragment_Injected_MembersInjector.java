/*
 * Fills the screenViewModelFactoryProvider field of a BaseContainerScreenFragment.Injected
 * instance with a value taken from a javax.inject Provider. The constructor and create only store
 * the provider, and the value is fetched each time injectMembers runs. The static inject method
 * lets a caller assign a value directly, without a provider.
 */
package com.news.screens.ui.screen.fragment;

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment.Injected;

import dagger.MembersInjector;

public final class BaseContainerScreenFragment_Injected_MembersInjector
    implements MembersInjector<Injected> {
  private final javax.inject.Provider<ScreenViewModelFactoryProvider> screenViewModelFactoryProvider;

  public BaseContainerScreenFragment_Injected_MembersInjector(
      javax.inject.Provider<ScreenViewModelFactoryProvider> screenViewModelFactoryProvider) {
    this.screenViewModelFactoryProvider = screenViewModelFactoryProvider;
  }

  public static MembersInjector<Injected> create(
      javax.inject.Provider<ScreenViewModelFactoryProvider> screenViewModelFactoryProvider) {
    return new BaseContainerScreenFragment_Injected_MembersInjector(screenViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Injected instance) {
    // get() is called once per injected instance, so whether instances share one value depends on
    // what the provider returns.
    injectScreenViewModelFactoryProvider(instance, screenViewModelFactoryProvider.get());
  }

  public static void injectScreenViewModelFactoryProvider(Injected instance,
      ScreenViewModelFactoryProvider screenViewModelFactoryProvider) {
    instance.screenViewModelFactoryProvider = screenViewModelFactoryProvider;
  }
}
