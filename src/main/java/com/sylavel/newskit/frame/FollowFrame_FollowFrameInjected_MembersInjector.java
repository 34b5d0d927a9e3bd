/*
 * Gives FollowFrame.FollowFrameInjected its followManager. injectMembers asks the stored provider
 * for a FollowManager and passes it to the static injectFollowManager, which only assigns the
 * field. That static method can also be called directly with a manager already at hand.
 */
package com.sylavel.newskit.frame;

import com.news.screens.repository.local.storage.FollowManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowFrame_FollowFrameInjected_MembersInjector implements MembersInjector<FollowFrame.FollowFrameInjected> {
  private final Provider<FollowManager<?>> followManagerProvider;

  public FollowFrame_FollowFrameInjected_MembersInjector(Provider<FollowManager<?>> followManagerProvider) {
    this.followManagerProvider = followManagerProvider;
  }

  public static MembersInjector<FollowFrame.FollowFrameInjected> create(Provider<FollowManager<?>> followManagerProvider) {
    return new FollowFrame_FollowFrameInjected_MembersInjector(followManagerProvider);
  }

  @Override
  public void injectMembers(FollowFrame.FollowFrameInjected instance) {
    // The provider is asked once for each injected instance, and nothing is cached here.
    injectFollowManager(instance, followManagerProvider.get());
  }

  public static void injectFollowManager(FollowFrame.FollowFrameInjected instance, FollowManager<?> followManager) {
    instance.followManager = followManager;
  }
}
