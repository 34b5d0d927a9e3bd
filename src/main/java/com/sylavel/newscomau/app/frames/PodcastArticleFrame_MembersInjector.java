/*
 * Sets the sharedPreferencesManager field of PodcastArticleFrame from a
 * PodcastSharePreferenceManager provider. The constructor, or create, stores the provider, and
 * injectMembers calls get on it. It passes the result to the static
 * injectSharedPreferencesManager, which assigns the field directly.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastArticleFrame_MembersInjector implements MembersInjector<PodcastArticleFrame> {
  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  public PodcastArticleFrame_MembersInjector(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<PodcastArticleFrame> create(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    return new PodcastArticleFrame_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(PodcastArticleFrame instance) {
    // The provider is asked again on every injectMembers call; whether the instance is shared
    // depends on its scoping.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(PodcastArticleFrame instance,
      PodcastSharePreferenceManager sharedPreferencesManager) {
    // This direct assignment requires the field to be accessible from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
