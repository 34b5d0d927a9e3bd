/*
 * Sets the frame registry field of a DataTransforms instance, either by taking a value from the
 * stored provider in injectMembers or by direct assignment through the static helper.
 */
package com.news.screens.ui.transform;

import com.news.screens.frames.FrameRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataTransforms_MembersInjector implements MembersInjector<DataTransforms> {
  private final Provider<FrameRegistry> frameRegistryProvider;

  public DataTransforms_MembersInjector(Provider<FrameRegistry> frameRegistryProvider) {
    this.frameRegistryProvider = frameRegistryProvider;
  }

  public static MembersInjector<DataTransforms> create(
      Provider<FrameRegistry> frameRegistryProvider) {
    return new DataTransforms_MembersInjector(frameRegistryProvider);
  }

  @Override
  public void injectMembers(DataTransforms instance) {
    // Calls get() once per injection, so each instance receives whatever the provider returns at
    // that moment.
    injectFrameRegistry(instance, frameRegistryProvider.get());
  }

  public static void injectFrameRegistry(DataTransforms instance, FrameRegistry frameRegistry) {
    // Assigns the field directly, so it must be visible within this package.
    instance.frameRegistry = frameRegistry;
  }
}
