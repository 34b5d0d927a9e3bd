/*
 * Fills the five lateinit fields of a ContainerInjected from one Provider per field. create only
 * wraps the constructor, which stores the providers. injectMembers calls get on each provider in
 * field order and passes the result to the matching static setter. Each static setter writes one
 * field and can also be called on its own with a ready value.
 */
package com.news.screens.ui.container;

import com.news.screens.SKAppConfig;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;
import com.news.screens.util.styles.ColorStyleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerInjected_MembersInjector implements MembersInjector<ContainerInjected> {
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The wildcard matches the star-projected RecyclerViewStrategy<*> type of the Kotlin field, so
   * any strategy, whatever its layout manager type, can be injected.
   */
  private final Provider<RecyclerViewStrategy<?>> recyclerViewStrategyProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ContainerInjected_MembersInjector(Provider<SKAppConfig> appConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<RecyclerViewStrategy<?>> recyclerViewStrategyProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.appConfigProvider = appConfigProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.recyclerViewStrategyProvider = recyclerViewStrategyProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ContainerInjected> create(Provider<SKAppConfig> appConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<RecyclerViewStrategy<?>> recyclerViewStrategyProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ContainerInjected_MembersInjector(appConfigProvider, colorStyleHelperProvider,
        eventBusProvider, recyclerViewStrategyProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ContainerInjected instance) {
    // Each get runs at injection time and nothing is kept in this class, so a provider that builds
    // new objects gives every injected instance its own.
    injectAppConfig(instance, appConfigProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRecyclerViewStrategy(instance, recyclerViewStrategyProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Java can assign the field directly because a Kotlin lateinit property exposes its backing
   * field with the setter's visibility.
   */
  public static void injectAppConfig(ContainerInjected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectColorStyleHelper(ContainerInjected instance,
      ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }

  public static void injectEventBus(ContainerInjected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRecyclerViewStrategy(ContainerInjected instance,
      RecyclerViewStrategy<?> recyclerViewStrategy) {
    instance.recyclerViewStrategy = recyclerViewStrategy;
  }

  public static void injectSchedulersProvider(ContainerInjected instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
