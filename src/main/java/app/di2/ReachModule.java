package app.di2;

import android.app.Application;

import selritia.ui.design.SelriTiaTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReachModule implements Factory {
    /**
     * application goes to provideTextStyles, and the result is cast to SelriTiaTextStyles.
     */
    public static SelriTiaTextStyles provide(Application application) {
        return (SelriTiaTextStyles) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTextStyles(application));
    }
}
