package app.di2;

import app.article.model2.PositionMapper;

import q70.Factory;
import q70.Preconditions;

public abstract class TrackingModule implements Factory {
    /**
     * No inputs; the provideCurrentUserProvider result is cast to PositionMapper.
     */
    public static PositionMapper provide() {
        return (PositionMapper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentUserProvider());
    }
}
