/*
 * Sets the sharedPreferencesManager field of PodcastArticleTrailFrame from a
 * PodcastSharePreferenceManager provider. The constructor, or create, keeps the provider, and
 * injectMembers fetches an instance from it. It passes that instance to the static
 * injectSharedPreferencesManager, which writes the field directly.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastArticleTrailFrame_MembersInjector implements MembersInjector<PodcastArticleTrailFrame> {
  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  public PodcastArticleTrailFrame_MembersInjector(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<PodcastArticleTrailFrame> create(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    return new PodcastArticleTrailFrame_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(PodcastArticleTrailFrame instance) {
    // The provider is asked on every injectMembers call; whether it returns one shared instance
    // depends on its scoping.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(PodcastArticleTrailFrame instance,
      PodcastSharePreferenceManager sharedPreferencesManager) {
    // The field is written directly, so it must stay accessible from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
