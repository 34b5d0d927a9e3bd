package app.di2;

import android.app.Application;

import comments.design.SliderStyle;

import q70.Factory;
import q70.Preconditions;

public abstract class ArticleCacheModule implements Factory {
    /**
     * Returns the SliderStyle that provideSliderStyle derives from the given application.
     */
    public static SliderStyle provide(Application application) {
        return (SliderStyle) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSliderStyle(application));
    }
}
