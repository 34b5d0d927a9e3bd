/*
 * Gives a BottomBarHelper its bookmark manager, event bus and router. The three Providers are
 * stored at construction. injectMembers calls get on each of them in that order and passes each
 * result to a static setter that writes the helper's field.
 */
package com.news.metroreel.ui.savedarticles;

import com.news.screens.events.EventBus;
import com.news.screens.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarHelper_MembersInjector implements MembersInjector<BottomBarHelper> {
  private final Provider<MEBookmarkManager> bookmarkManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Router> routerProvider;

  /**
   * The Providers are kept unresolved; get runs only when injectMembers is called, once per call.
   */
  public BottomBarHelper_MembersInjector(Provider<MEBookmarkManager> bookmarkManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<Router> routerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BottomBarHelper> create(
      Provider<MEBookmarkManager> bookmarkManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Router> routerProvider) {
    return new BottomBarHelper_MembersInjector(bookmarkManagerProvider, eventBusProvider, routerProvider);
  }

  @Override
  public void injectMembers(BottomBarHelper instance) {
    // Assignment follows resolution one field at a time, so if the event bus Provider throws, the
    // bookmark manager is already set and the router is not.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectBookmarkManager(BottomBarHelper instance,
      MEBookmarkManager bookmarkManager) {
    // Writes a non-private field directly, so the field name and type must match what
    // BottomBarHelper declares.
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectEventBus(BottomBarHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRouter(BottomBarHelper instance, Router router) {
    instance.router = router;
  }
}
