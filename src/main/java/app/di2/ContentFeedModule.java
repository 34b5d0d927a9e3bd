/*
 * Forwards the Application, CommentServiceFactory, AuthManager and PreferenceRepository, in that
 * order, to AppModule.INSTANCE.provideCommentsService and returns the VideoCommentsHelper it
 * builds. Dagger's checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di2;

import android.app.Application;

import app.auth.AuthManager;
import app.comments3.CommentServiceFactory;
import app.preference.PreferenceRepository;

import d20.VideoCommentsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentFeedModule implements Factory {
    public static VideoCommentsHelper provide(Application application, CommentServiceFactory commentServiceFactory, AuthManager authManager, PreferenceRepository preferenceRepository) {
        return (VideoCommentsHelper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommentsService(application, commentServiceFactory, authManager, preferenceRepository));
    }
}
