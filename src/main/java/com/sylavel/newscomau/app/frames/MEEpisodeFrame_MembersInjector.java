/*
 * Sets the podcast preferences manager on a MEEpisodeFrame. A provider is stored once, and each
 * injectMembers call takes a value from it and writes it through injectSharedPreferencesManager,
 * which other code may also call directly to set the field.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEEpisodeFrame_MembersInjector
    implements MembersInjector<MEEpisodeFrame> {
  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  public MEEpisodeFrame_MembersInjector(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    // The provider is kept rather than its value, so get is deferred until each injection.
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MEEpisodeFrame> create(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    return new MEEpisodeFrame_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MEEpisodeFrame instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(
      MEEpisodeFrame instance, PodcastSharePreferenceManager sharedPreferencesManager) {
    // Overwrites any value the field already held.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
