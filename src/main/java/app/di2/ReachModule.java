package app.di2;

import android.app.Application;

import selritia.ui.design.SelriTiaTextStyles;

import q70.Factory;
import q70.Preconditions;

public abstract class ReachModule implements Factory {
    /**
     * application goes to provideTextStyles, and the result is cast to SelriTiaTextStyles.
     */
    public static SelriTiaTextStyles provide(Application application) {
        return (SelriTiaTextStyles) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTextStyles(application));
    }
}
