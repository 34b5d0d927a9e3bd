/*
 * Sets the podcast preferences manager on a MEDownloadListFrame from a Dagger provider.
 * injectMembers fetches one value from the provider per call and stores it through the static
 * injectSharedPreferencesManager, which can also be used on its own.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEDownloadListFrame_MembersInjector
    implements MembersInjector<MEDownloadListFrame> {
  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  public MEDownloadListFrame_MembersInjector(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MEDownloadListFrame> create(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    return new MEDownloadListFrame_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MEDownloadListFrame instance) {
    // Calls get on each injection, so what the frame receives depends on the provider's binding.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(
      MEDownloadListFrame instance, PodcastSharePreferenceManager sharedPreferencesManager) {
    // Writes the field directly, so the field must stay reachable from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
