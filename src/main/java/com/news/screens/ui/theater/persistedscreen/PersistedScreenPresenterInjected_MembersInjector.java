/*
 * Fills the single persistedScreenPositioner field of PersistedScreenPresenterInjected from a
 * Dagger Provider. injectMembers calls get() once per call and passes the result to the static
 * inject method, which assigns the field directly.
 */
package com.news.screens.ui.theater.persistedscreen;

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersistedScreenPresenterInjected_MembersInjector implements MembersInjector<PersistedScreenPresenterInjected> {
  private final Provider<PersistedScreenPositioner> persistedScreenPositionerProvider;

  public PersistedScreenPresenterInjected_MembersInjector(
      Provider<PersistedScreenPositioner> persistedScreenPositionerProvider) {
    this.persistedScreenPositionerProvider = persistedScreenPositionerProvider;
  }

  public static MembersInjector<PersistedScreenPresenterInjected> create(
      Provider<PersistedScreenPositioner> persistedScreenPositionerProvider) {
    return new PersistedScreenPresenterInjected_MembersInjector(persistedScreenPositionerProvider);
  }

  public static void injectPersistedScreenPositioner(
      PersistedScreenPresenterInjected instance,
      PersistedScreenPositioner persistedScreenPositioner) {
    instance.persistedScreenPositioner = persistedScreenPositioner;
  }

  @Override
  public void injectMembers(PersistedScreenPresenterInjected instance) {
    // get() runs on every call, so injecting the same instance twice may replace the positioner,
    // depending on the provider's scope.
    injectPersistedScreenPositioner(instance, persistedScreenPositionerProvider.get());
  }
}
