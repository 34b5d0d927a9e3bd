/*
 * Returns the WgUser from AppModule.INSTANCE.provideBookmarkStore with no inputs; null throws
 * NullPointerException via Dagger's check.
 */
package app.di2;

import app.webutil.WgUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WgUserModule implements Factory {
    public static WgUser provide() {
        return (WgUser) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookmarkStore());
    }
}
