/*
 * Dagger factory that builds an Id5Manager from a ViewModelFactory, either through its Provider on
 * each get() call or directly through the static newInstance.
 */
package com.news.metroreel.util.id5;

import com.news.metroreel.util.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Id5Manager_Factory implements Factory<Id5Manager> {
  private final Provider<ViewModelFactory> viewModelProvider;

  public Id5Manager_Factory(Provider<ViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Id5Manager get() {
    // Nothing is cached here, so every call resolves the provider again and constructs a fresh
    // Id5Manager.
    return newInstance(viewModelProvider.get());
  }

  public static Id5Manager_Factory create(Provider<ViewModelFactory> viewModelProvider) {
    return new Id5Manager_Factory(viewModelProvider);
  }

  public static Id5Manager newInstance(ViewModelFactory viewModelProvider) {
    return new Id5Manager(viewModelProvider);
  }
}
