/*
 * Dagger factory for Id5ViewModel that holds providers for the Application and the Id5Repository.
 * On each get() it resolves both and passes them, in that order, to the constructor through
 * newInstance.
 */
package com.news.metroreel.util.id5;

import android.app.Application;

import com.news.metroreel.repositories.Id5Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Id5ViewModel_Factory implements Factory<Id5ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Id5Repository> repositoryProvider;

  public Id5ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Id5Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Id5ViewModel get() {
    // Each call yields a new view model. Whether the two arguments are shared between view models
    // depends on how the supplied providers behave.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static Id5ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Id5Repository> repositoryProvider) {
    return new Id5ViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static Id5ViewModel newInstance(Application application, Id5Repository repository) {
    return new Id5ViewModel(application, repository);
  }
}
