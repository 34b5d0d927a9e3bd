/*
 * Turns a BrightcoveDefaultConfig.Builder, the type CommentModule produces, into a Brightcove via
 * BrightcoveModule.INSTANCE.createBrightcoveClient; null from that call throws
 * NullPointerException.
 */
package app.di2;

import videos.player.brightcove.Brightcove;

import videos.player.brightcove.BrightcoveDefaultConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentRowModule implements Factory {
    public static Brightcove provide(BrightcoveDefaultConfig.Builder builder) {
        return (Brightcove) Preconditions.checkNotNullFromProvides(BrightcoveModule.INSTANCE.createBrightcoveClient(builder));
    }
}
