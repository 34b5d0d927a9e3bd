/*
 * Maps the int value through AppModule.INSTANCE.getBlankValue to a String; a null result throws
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TextStringModule implements Factory {
    public static String provide(int value) {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getBlankValue(value));
    }
}
