/*
 * Turns the int value into BrightcoveCredentials via
 * BrightcoveModule.INSTANCE.createBrightcoveCredentials; CommentModule takes this type, and null
 * throws NullPointerException.
 */
package app.di2;

import video.player.models.BrightcoveCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SectionModule implements Factory {
    public static BrightcoveCredentials provide(int value) {
        return (BrightcoveCredentials) Preconditions.checkNotNullFromProvides(BrightcoveModule.INSTANCE.createBrightcoveCredentials(value));
    }
}
