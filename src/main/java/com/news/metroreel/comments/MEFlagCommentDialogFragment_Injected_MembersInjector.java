/*
 * Dagger members injector for MEFlagCommentDialogFragment.Injected. Each injectMembers call takes
 * an EventBus from the provider passed to create or the constructor. The static injectEventBus
 * then assigns that bus to the helper's eventBus field.
 */
package com.news.metroreel.comments;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEFlagCommentDialogFragment_Injected_MembersInjector implements MembersInjector<MEFlagCommentDialogFragment.Injected> {
  private final Provider<EventBus> eventBusProvider;

  public MEFlagCommentDialogFragment_Injected_MembersInjector(Provider<EventBus> eventBusProvider
      ) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MEFlagCommentDialogFragment.Injected> create(
      Provider<EventBus> eventBusProvider) {
    return new MEFlagCommentDialogFragment_Injected_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MEFlagCommentDialogFragment.Injected instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(MEFlagCommentDialogFragment.Injected instance,
      EventBus eventBus) {
    // The field must be visible to this package for the assignment to compile. A later injection
    // replaces the earlier bus.
    instance.eventBus = eventBus;
  }
}
