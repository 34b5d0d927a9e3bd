/*
 * Supplies the CoroutineScope from AppModule.INSTANCE.provideAppCoroutineScope, with no inputs; a
 * null scope throws NullPointerException.
 */
package app.di2;

import fe0.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeeRulesModule implements Factory {
    public static CoroutineScope provide() {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCoroutineScope());
    }
}
