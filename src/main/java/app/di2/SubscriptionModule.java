/*
 * Passes logListener to AppModule.INSTANCE.provideJrLogger and returns the CommentReporter it
 * builds; Dagger's check throws NullPointerException if that result is null.
 */
package app.di2;

import app.comments.report.CommentReporter;

import com.sylavel.handset.utils.LogListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionModule implements Factory {
    public static CommentReporter provide(LogListener logListener) {
        return (CommentReporter) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJrLogger(logListener));
    }
}
