/*
 * Returns the String from AppModule.INSTANCE.getAdsProviderId for context; a null value throws
 * NullPointerException rather than being injected.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextStringModule implements Factory {
    public static String provide(Context context) {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAdsProviderId(context));
    }
}
