/*
 * Supplies the CoroutineDispatcher from AppModule.INSTANCE.provideIoDispatcher, takes no inputs,
 * and throws NullPointerException on a null result.
 */
package app.di2;

import fe0.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClockModule implements Factory {
    public static CoroutineDispatcher provide() {
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIoDispatcher());
    }
}
