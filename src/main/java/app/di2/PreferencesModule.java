/*
 * Returns the SharedPreferences that AppModule.INSTANCE.provideSharedPreferences obtains for
 * context; RecentlyViewedModule takes this type as input, and null throws NullPointerException.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesModule implements Factory {
    public static SharedPreferences provide(Context context) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(context));
    }
}
