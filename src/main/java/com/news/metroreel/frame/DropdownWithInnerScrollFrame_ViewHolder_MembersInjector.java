/*
 * Injects an EventBus into DropdownWithInnerScrollFrame.ViewHolder objects after they are built.
 * injectMembers takes an EventBus from the provider, and the static injectEventBus writes it
 * straight into the holder's eventBus field. That field must therefore be visible to this package.
 */
package com.news.metroreel.frame;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropdownWithInnerScrollFrame_ViewHolder_MembersInjector implements MembersInjector<DropdownWithInnerScrollFrame.ViewHolder> {
  private final Provider<EventBus> eventBusProvider;

  public DropdownWithInnerScrollFrame_ViewHolder_MembersInjector(
      Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DropdownWithInnerScrollFrame.ViewHolder> create(
      Provider<EventBus> eventBusProvider) {
    return new DropdownWithInnerScrollFrame_ViewHolder_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DropdownWithInnerScrollFrame.ViewHolder instance) {
    // The provider is asked again for each holder that is injected.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(DropdownWithInnerScrollFrame.ViewHolder instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
