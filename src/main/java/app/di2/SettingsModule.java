/*
 * Returns PlayerOptions from BrightcoveModule.INSTANCE.createPlayerOptions, taking no inputs; a
 * null result throws NullPointerException.
 */
package app.di2;

import video.player.models.PlayerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsModule implements Factory {
    public static PlayerOptions provide() {
        return (PlayerOptions) Preconditions.checkNotNullFromProvides(BrightcoveModule.INSTANCE.createPlayerOptions());
    }
}
