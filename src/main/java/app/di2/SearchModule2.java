/*
 * Returns the NetworkStatus that AppModule.INSTANCE.provideNetworkStatus builds from context; a
 * null result throws NullPointerException via Dagger's check.
 */
package app.di2;

import android.content.Context;

import sx.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchModule2 implements Factory {
    public static NetworkStatus provide(Context context) {
        return (NetworkStatus) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkStatus(context));
    }
}
