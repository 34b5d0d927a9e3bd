/*
 * Fills an MESettingsActivity's persistence manager and router through Dagger's MembersInjector
 * contract. The two providers are held from construction. injectMembers asks for the persistence
 * manager first and the router second, and hands each to its static setter.
 */
package com.news.metroreel.ui.settings;

import com.news.metroreel.MERouter;
import com.news.screens.repository.persistence.PersistenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESettingsActivity_MembersInjector implements MembersInjector<MESettingsActivity> {
  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<MERouter> routerProvider;

  public MESettingsActivity_MembersInjector(
      Provider<PersistenceManager> persistenceManagerProvider, Provider<MERouter> routerProvider) {
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MESettingsActivity> create(
      Provider<PersistenceManager> persistenceManagerProvider, Provider<MERouter> routerProvider) {
    return new MESettingsActivity_MembersInjector(persistenceManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(MESettingsActivity instance) {
    // A provider that throws here stops the call before the router line runs, leaving the router
    // field unset.
    injectPersistenceManager(instance, persistenceManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPersistenceManager(MESettingsActivity instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  /**
   * A plain field assignment: a null router is stored as is, and a null instance throws
   * NullPointerException.
   */
  public static void injectRouter(MESettingsActivity instance, MERouter router) {
    instance.router = router;
  }
}
