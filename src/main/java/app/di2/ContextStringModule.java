package app.di2;

import android.content.Context;

import q70.Factory;
import q70.Preconditions;

public abstract class ContextStringModule implements Factory {
    public static String provide(Context context) {
        // context goes to getAdsProviderId; the String cast throws on other types.
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAdsProviderId(context));
    }
}
