/*
 * Fills LocationFrame.LocationFrameInjected's reelLocationManager field. The injector holds a
 * provider, and each injectMembers call takes one ReelLocationManager from it and hands it to the
 * static injectReelLocationManager. That method only assigns the field, so callers who already
 * have a manager can set it directly.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.data.ReelLocationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationFrame_LocationFrameInjected_MembersInjector implements MembersInjector<LocationFrame.LocationFrameInjected> {
  private final Provider<ReelLocationManager> reelLocationManagerProvider;

  public LocationFrame_LocationFrameInjected_MembersInjector(Provider<ReelLocationManager> reelLocationManagerProvider) {
    this.reelLocationManagerProvider = reelLocationManagerProvider;
  }

  public static MembersInjector<LocationFrame.LocationFrameInjected> create(Provider<ReelLocationManager> reelLocationManagerProvider) {
    return new LocationFrame_LocationFrameInjected_MembersInjector(reelLocationManagerProvider);
  }

  @Override
  public void injectMembers(LocationFrame.LocationFrameInjected instance) {
    // One get() per injected instance; whether instances repeat is up to the provider.
    injectReelLocationManager(instance, reelLocationManagerProvider.get());
  }

  public static void injectReelLocationManager(LocationFrame.LocationFrameInjected instance, ReelLocationManager reelLocationManager) {
    instance.reelLocationManager = reelLocationManager;
  }
}
