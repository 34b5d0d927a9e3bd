/*
 * Supplies AppModule.INSTANCE.getPbeClientId with no inputs; a null value throws
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DefaultStringModule implements Factory {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPbeClientId());
    }
}
