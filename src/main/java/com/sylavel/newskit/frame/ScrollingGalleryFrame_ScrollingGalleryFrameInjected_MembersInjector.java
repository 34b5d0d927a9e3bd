/*
 * Gives ScrollingGalleryFrame.ScrollingGalleryFrameInjected its eventBus. The injector keeps the
 * provider it was built with. Each injectMembers call asks that provider for an EventBus and
 * routes it through the static injectEventBus, which assigns the field and does nothing else.
 */
package com.sylavel.newskit.frame;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector implements MembersInjector<ScrollingGalleryFrame.ScrollingGalleryFrameInjected> {
  private final Provider<EventBus> eventBusProvider;

  public ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ScrollingGalleryFrame.ScrollingGalleryFrameInjected> create(Provider<EventBus> eventBusProvider) {
    return new ScrollingGalleryFrame_ScrollingGalleryFrameInjected_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ScrollingGalleryFrame.ScrollingGalleryFrameInjected instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ScrollingGalleryFrame.ScrollingGalleryFrameInjected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
