/*
 * Hands articleFeed to AppModule.INSTANCE.provideTrackingEvents and returns the resulting
 * AzService, throwing NullPointerException if that call returns null.
 */
package app.di2;

import az.AzService;

import b00.ArticleFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AzServiceModule implements Factory {
    public static AzService provide(ArticleFeed articleFeed) {
        return (AzService) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrackingEvents(articleFeed));
    }
}
