/*
 * Returns the String from AppModule.INSTANCE.getExploreTopicEndpoint for the given Application,
 * failing with NullPointerException when that value is null.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppStringModule implements Factory {
    public static String provide(Application application) {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getExploreTopicEndpoint(application));
    }
}
