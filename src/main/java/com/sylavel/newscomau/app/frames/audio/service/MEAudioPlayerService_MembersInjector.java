/*
 * Dagger members injector for MEAudioPlayerService. It holds a provider and, on each injectMembers
 * call, fetches one PodcastSharePreferenceManager from it and writes it into the service's
 * sharedPreferencesManager field. The static inject method lets a caller set that field with an
 * instance it already holds.
 */
package com.sylavel.newscomau.app.frames.audio.service;

import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEAudioPlayerService_MembersInjector implements MembersInjector<MEAudioPlayerService> {

    private final Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider;

    public MEAudioPlayerService_MembersInjector(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector<MEAudioPlayerService> create(Provider<PodcastSharePreferenceManager> sharedPreferencesManagerProvider) {
        return new MEAudioPlayerService_MembersInjector(sharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(MEAudioPlayerService instance) {
        // The provider is queried on every call, so whether instances are shared depends on the
        // provider's binding, not on this class.
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    }

    public static void injectSharedPreferencesManager(MEAudioPlayerService instance, PodcastSharePreferenceManager sharedPreferencesManager) {
        // This is a direct field write, so the field must stay non-private and visible from this
        // package.
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
