/*
 * Supplies a MEBookmarkScreenView with an event bus and a KillListManager. injectMembers resolves
 * both Providers in that order and writes each into the view's field through a static setter. Each
 * setter can also be called alone.
 */
package com.news.metroreel.ui.savedarticles;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBookmarkScreenView_MembersInjector implements MembersInjector<MEBookmarkScreenView> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<KillListManager> killListManagerProvider;

  /**
   * Holds the Providers so that get runs once per injectMembers call rather than at construction.
   */
  public MEBookmarkScreenView_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<KillListManager> killListManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.killListManagerProvider = killListManagerProvider;
  }

  public static MembersInjector<MEBookmarkScreenView> create(Provider<EventBus> eventBusProvider,
      Provider<KillListManager> killListManagerProvider) {
    return new MEBookmarkScreenView_MembersInjector(eventBusProvider, killListManagerProvider);
  }

  @Override
  public void injectMembers(MEBookmarkScreenView instance) {
    injectEventBus(instance, eventBusProvider.get());
    // Resolved after the event bus, so an exception from this Provider leaves the event bus field
    // already set.
    injectKillListManager(instance, killListManagerProvider.get());
  }

  public static void injectEventBus(MEBookmarkScreenView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectKillListManager(MEBookmarkScreenView instance,
      KillListManager killListManager) {
    instance.killListManager = killListManager;
  }
}
