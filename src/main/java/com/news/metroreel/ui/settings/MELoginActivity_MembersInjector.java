/*
 * Sets the event bus on an MELoginActivity through Dagger's MembersInjector contract. The provider
 * kept at construction is asked for a bus on every injectMembers call.
 */
package com.news.metroreel.ui.settings;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MELoginActivity_MembersInjector implements MembersInjector<MELoginActivity> {
  private final Provider<EventBus> eventBusProvider;

  public MELoginActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MELoginActivity> create(Provider<EventBus> eventBusProvider) {
    return new MELoginActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MELoginActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a null bus is stored as given.
   */
  public static void injectEventBus(MELoginActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
