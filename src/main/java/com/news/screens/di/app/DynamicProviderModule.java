package com.news.screens.di.app;

/**
 * Base of the modules whose bindings come from a dynamic provider. The provider comes from the
 * finished component, so it is handed in after the component is built (see the builders' build()),
 * and each binding asks for it only when it is injected.
 */
public abstract class DynamicProviderModule<T> {

  private T dynamicProvider;

  public T getDynamicProvider() {
    return dynamicProvider;
  }

  public void setDynamicProvider(T dynamicProvider) {
    this.dynamicProvider = dynamicProvider;
  }

  /**
   * @throws IllegalStateException when no provider was handed in yet, e.g. a component built
   * through _build() instead of build().
   */
  public T getDynamicProviderOrThrow() {
    if (dynamicProvider == null) {
      throw new IllegalStateException(getClass().getSimpleName() + " has no dynamic provider yet");
    }
    return dynamicProvider;
  }
}
