/*
 * Sets the podcast preferences manager on a MEFavouriteListFrame from a Dagger provider. The
 * constructor or create stores the provider, and injectMembers takes a value from it each time and
 * writes it through injectSharedPreferencesManager.
 */
package com.sylavel.newscomau.app.frames;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEFavouriteListFrame_MembersInjector implements MembersInjector<MEFavouriteListFrame> {
  private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

  public MEFavouriteListFrame_MembersInjector(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MEFavouriteListFrame> create(
      Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
    return new MEFavouriteListFrame_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MEFavouriteListFrame instance) {
    // Provider.get runs once per injection call.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(
      MEFavouriteListFrame instance, PodcastSharePreferenceManager sharedPreferencesManager) {
    // Writes a package-visible field, so renaming or hiding that field would break this line.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
