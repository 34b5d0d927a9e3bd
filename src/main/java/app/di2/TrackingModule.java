/*
 * Supplies the PositionMapper from AppModule.INSTANCE.provideCurrentUserProvider with no inputs; a
 * null result throws NullPointerException.
 */
package app.di2;

import app.article.model2.PositionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TrackingModule implements Factory {
    public static PositionMapper provide() {
        return (PositionMapper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentUserProvider());
    }
}
