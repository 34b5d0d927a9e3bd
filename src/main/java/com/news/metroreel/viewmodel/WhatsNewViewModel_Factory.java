/*
 * Dagger factory for WhatsNewViewModel that pairs an Application provider with a
 * WhatsNewRepository provider. get() resolves both and delegates to newInstance, which callers
 * that already hold the values can also use directly.
 */
package com.news.metroreel.viewmodel;

import android.app.Application;

import com.news.metroreel.repositories.WhatsNewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WhatsNewRepository> repositoryProvider;

  public WhatsNewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WhatsNewRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // Java evaluates arguments left to right, so the application is resolved before the
    // repository, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static WhatsNewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WhatsNewRepository> repositoryProvider) {
    return new WhatsNewViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Static path that skips the providers when both values are already available.
   */
  public static WhatsNewViewModel newInstance(Application application,
      WhatsNewRepository repository) {
    return new WhatsNewViewModel(application, repository);
  }
}
