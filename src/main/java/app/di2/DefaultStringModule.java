package app.di2;

import q70.Factory;
import q70.Preconditions;

public abstract class DefaultStringModule implements Factory {
    /**
     * No inputs, so every caller gets whatever getPbeClientId returns.
     */
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPbeClientId());
    }
}
