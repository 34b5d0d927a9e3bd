/*
 * Fills a PodcastFrameHelper's preference-manager field for Dagger. injectMembers takes a manager
 * from the provider given at construction and passes it to the static setter, which writes it into
 * the helper.
 */
package com.sylavel.newscomau.app.helpers;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastFrameHelper_MembersInjector implements MembersInjector<PodcastFrameHelper> {
    /**
     * Queried once for each injectMembers call, so each injected helper gets whatever this
     * provider returns at that moment.
     */
    private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

    public PodcastFrameHelper_MembersInjector(
            Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {

        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector<PodcastFrameHelper> create(
            Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {

        return new PodcastFrameHelper_MembersInjector(sharedPreferencesManagerProvider);

    }

    @Override
    public void injectMembers(PodcastFrameHelper instance) {

        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());

    }

    public static void injectSharedPreferencesManager(PodcastFrameHelper instance, PodcastSharePreferenceManager sharedPreferencesManager) {
        // The field is assigned directly, so it must be visible from this package. A null manager
        // is stored without any check.
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
