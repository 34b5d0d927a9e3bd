/*
 * Returns the AdViewFactory that AppModule.INSTANCE.provideHistoryStore builds from context; a
 * null result raises NullPointerException through Dagger's check.
 */
package app.di2;

import android.content.Context;

import app.webview2.AdViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ArticleRepoModule implements Factory {
    public static AdViewFactory provide(Context context) {
        return (AdViewFactory) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHistoryStore(context));
    }
}
