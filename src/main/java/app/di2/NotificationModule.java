package app.di2;

import yw.RowLayout;

import q70.Factory;
import q70.Preconditions;

public abstract class NotificationModule implements Factory {
    /**
     * No inputs; the provideRowLayout result is cast to RowLayout.
     */
    public static RowLayout provide() {
        return (RowLayout) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRowLayout());
    }
}
