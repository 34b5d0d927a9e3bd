/*
 * Delegates to BrightcoveModule.INSTANCE rather than AppModule, passing credentials and flag to
 * createBrightcoveConfigBuilder; CommentRowModule.provide takes a Builder of this type, and a null
 * result throws NullPointerException.
 */
package app.di2;

import video.player.models.BrightcoveCredentials;

import videos.player.brightcove.BrightcoveDefaultConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentModule implements Factory {
    public static BrightcoveDefaultConfig.Builder provide(BrightcoveCredentials credentials, boolean flag) {
        return (BrightcoveDefaultConfig.Builder) Preconditions.checkNotNullFromProvides(BrightcoveModule.INSTANCE.createBrightcoveConfigBuilder(credentials, flag));
    }
}
