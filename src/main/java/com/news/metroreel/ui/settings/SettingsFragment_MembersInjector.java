/*
 * Gives a SettingsFragment its event bus through Dagger's MembersInjector contract. Every
 * injectMembers call asks the stored provider for a bus and writes it into the fragment's field.
 */
package com.news.metroreel.ui.settings;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SettingsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<EventBus> eventBusProvider) {
    return new SettingsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so it works without an injector object; it assigns whatever it is given, null
   * included.
   */
  public static void injectEventBus(SettingsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
