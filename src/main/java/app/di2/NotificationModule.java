/*
 * Returns the RowLayout from AppModule.INSTANCE.provideRowLayout, with no inputs needed; a null
 * result throws NullPointerException.
 */
package app.di2;

import yw.RowLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationModule implements Factory {
    public static RowLayout provide() {
        return (RowLayout) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRowLayout());
    }
}
