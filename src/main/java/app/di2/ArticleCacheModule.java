/*
 * Returns the SliderStyle that AppModule.INSTANCE.provideSliderStyle derives from the Application;
 * Dagger's check throws NullPointerException if none comes back.
 */
package app.di2;

import android.app.Application;

import comments.design.SliderStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ArticleCacheModule implements Factory {
    public static SliderStyle provide(Application application) {
        return (SliderStyle) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSliderStyle(application));
    }
}
