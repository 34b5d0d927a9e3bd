/*
 * Sets the ViewModelFactory field of a WhatsNewActivity from a stored Provider. injectMembers
 * calls get() on it and passes the result to injectViewModelProvider, which assigns the field.
 */
package com.news.metroreel.ui.whatsnewupdate;

import com.news.metroreel.util.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatsNewActivity_MembersInjector implements MembersInjector<WhatsNewActivity> {
  private final Provider<ViewModelFactory> viewModelProvider;

  public WhatsNewActivity_MembersInjector(Provider<ViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WhatsNewActivity> create(Provider<ViewModelFactory> viewModelProvider) {
    return new WhatsNewActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModelProvider(WhatsNewActivity instance, ViewModelFactory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(WhatsNewActivity instance) {
    // get() runs on every injectMembers call, so injecting the same activity twice overwrites the
    // field with whatever the provider returns then.
    injectViewModelProvider(instance, viewModelProvider.get());
  }
}
