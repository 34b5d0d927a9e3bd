/*
 * Builds a VideoEventTracker by passing the Application and ArticleFeed to
 * AppModule.INSTANCE.provideCommentsTracker; Dagger's check throws NullPointerException if that
 * call returns null.
 */
package app.di2;

import android.app.Application;

import b00.ArticleFeed;

import d20.VideoEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LiveFeedModule implements Factory {
    public static VideoEventTracker provide(Application application, ArticleFeed articleFeed) {
        return (VideoEventTracker) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommentsTracker(application, articleFeed));
    }
}
