/*
 * Maps the int value through AppModule.INSTANCE.getEnvironmentToken to a String; a null result
 * throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LabelStringModule implements Factory {
    public static String provide(int value) {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getEnvironmentToken(value));
    }
}
