package app.di2;

import android.app.Application;

import selritia.ui.design.SelriTiaFontSizes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MetricsModule implements Factory {
    /**
     * application goes to provideLayoutSpacing, and the result is cast to SelriTiaFontSizes.
     */
    public static SelriTiaFontSizes provide(Application application) {
        return (SelriTiaFontSizes) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLayoutSpacing(application));
    }
}
