/*
 * Sets ScreenFrame.ViewHolder's eventBus field. For each holder, injectMembers takes an EventBus
 * from the held provider and passes it to the static injectEventBus, which only assigns the field
 * and can also be called directly.
 */
package com.sylavel.newskit.frame;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenFrame_ViewHolder_MembersInjector implements MembersInjector<ScreenFrame.ViewHolder> {
  private final Provider<EventBus> eventBusProvider;

  public ScreenFrame_ViewHolder_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ScreenFrame.ViewHolder> create(Provider<EventBus> eventBusProvider) {
    return new ScreenFrame_ViewHolder_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ScreenFrame.ViewHolder instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ScreenFrame.ViewHolder instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
