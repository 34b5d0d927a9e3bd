/*
 * Dagger factory for MediaBrowserHelper that passes the Application from its provider to
 * MEAudioModule.providesMediaBrowserHelper. Each get() resolves the Application and calls the
 * module again; the static method also rejects a null result from the module.
 */
package com.sylavel.newscomau.app.di.modules;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MEAudioModule_ProvidesMediaBrowserHelperFactory implements
        Factory<MediaBrowserHelper> {
    private final MEAudioModule module;
    private final Provider<Application> applicationProvider;

    public MEAudioModule_ProvidesMediaBrowserHelperFactory(MEAudioModule module,
                                                           Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MediaBrowserHelper get() {
        // The Application is fetched on each call rather than held, so this factory keeps no
        // instance of its own.
        return providesMediaBrowserHelper(module, applicationProvider.get());
    }

    public static MEAudioModule_ProvidesMediaBrowserHelperFactory create(MEAudioModule module, Provider<Application> applicationProvider) {
        return new MEAudioModule_ProvidesMediaBrowserHelperFactory(module, applicationProvider);
    }

    public static MediaBrowserHelper providesMediaBrowserHelper(MEAudioModule instance, Application context) {
        // A null returned by the module ends in NullPointerException, not a null
        // MediaBrowserHelper.
        return Preconditions.checkNotNullFromProvides(instance.providesMediaBrowserHelper(context));
    }
}
