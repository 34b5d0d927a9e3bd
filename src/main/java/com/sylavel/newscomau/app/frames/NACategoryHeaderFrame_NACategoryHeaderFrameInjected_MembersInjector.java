/*
 * Fills the two @Inject fields of NACategoryHeaderFrame.NACategoryHeaderFrameInjected. The
 * constructor, or create, stores one provider for FollowManager and one for
 * SharedPreferencesManager. injectMembers calls get on each provider and hands the results to the
 * static inject methods, which assign the fields directly. NACategoryHeaderFrame reads these
 * fields in its view holder, so they must be set before binding.
 */
package com.sylavel.newscomau.app.frames;

import com.news.screens.repository.local.storage.FollowManager;
import com.sylavel.newscomau.app.utils.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector implements MembersInjector<NACategoryHeaderFrame.NACategoryHeaderFrameInjected> {
  private final Provider<FollowManager> followManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector(Provider<FollowManager> followManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.followManagerProvider = followManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<NACategoryHeaderFrame.NACategoryHeaderFrameInjected> create(Provider<FollowManager> followManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector(followManagerProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(NACategoryHeaderFrame.NACategoryHeaderFrameInjected instance) {
    // Each injectMembers call asks both providers again; whether the same instance comes back
    // depends on how the providers are scoped.
    injectFollowManager(instance, followManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * These static setters assign without a provider; they depend on the target fields staying
   * accessible from this package.
   */
  public static void injectFollowManager(NACategoryHeaderFrame.NACategoryHeaderFrameInjected instance, FollowManager followManager) {
    instance.followManager = followManager;
  }

  public static void injectSharedPreferencesManager(NACategoryHeaderFrame.NACategoryHeaderFrameInjected instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
