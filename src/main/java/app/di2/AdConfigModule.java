/*
 * Supplies the default SliderDimens from AppModule.INSTANCE.provideDefaultSliderDimens; Dagger's
 * check throws NullPointerException if it returns null.
 */
package app.di2;

import comments.design.SliderDimens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdConfigModule implements Factory {
    public static SliderDimens provide() {
        return (SliderDimens) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultSliderDimens());
    }
}
