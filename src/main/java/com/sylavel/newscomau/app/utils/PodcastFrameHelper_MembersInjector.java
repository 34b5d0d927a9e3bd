/*
 * Dagger members injector for PodcastFrameHelper. injectMembers fetches a
 * PodcastSharePreferenceManager from the stored provider on every call and assigns it directly to
 * the helper's sharedPreferencesManager field. That field must therefore stay non-private and
 * visible from this package.
 */
package com.sylavel.newscomau.app.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastFrameHelper_MembersInjector implements MembersInjector<PodcastFrameHelper> {

    private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

    public PodcastFrameHelper_MembersInjector(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector<PodcastFrameHelper> create(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
        return new PodcastFrameHelper_MembersInjector(sharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(PodcastFrameHelper instance) {
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    }

    /**
     * Can be called directly to set the field with an instance already in hand, bypassing the
     * provider.
     */
    public static void injectSharedPreferencesManager(PodcastFrameHelper instance, PodcastSharePreferenceManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
