/*
 * Maps the int value through AppModule.INSTANCE.getEnvironmentKey to a String, throwing
 * NullPointerException when that value is null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResourceStringModule implements Factory {
    public static String provide(int value) {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getEnvironmentKey(value));
    }
}
