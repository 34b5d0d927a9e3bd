package app.di2;

import app.comments.report.CommentReporter;

import com.sylavel.handset.utils.LogListener;

import q70.Factory;
import q70.Preconditions;

public abstract class SubscriptionModule implements Factory {
    /**
     * logListener goes to provideJrLogger, whose result must be a CommentReporter.
     */
    public static CommentReporter provide(LogListener logListener) {
        return (CommentReporter) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJrLogger(logListener));
    }
}
