/*
 * Returns the RemoteConfigManager built by AppModule.INSTANCE.provideHomePageRepo from context;
 * Dagger's check throws NullPointerException if that call returns null.
 */
package app.di2;

import android.content.Context;

import remoteconfig.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileModule implements Factory {
    public static RemoteConfigManager provide(Context context) {
        return (RemoteConfigManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomePageRepo(context));
    }
}
