/*
 * Declares the theater-scoped Dagger subcomponent that injects TheaterActivity,
 * TheaterActivity2.Injected and PersistedScreenPresenterInjected, and it can create child screen
 * subcomponents. The Activity is bound as an instance, so callers give it to the builder before
 * build. build mirrors the screen builder: it passes a new ScreenKitTheaterDynamicProviderModule
 * to the generated _build, then sets the component's own dynamic provider on that module.
 */
package com.news.screens.di.theater;

import android.app.Activity;

import com.news.screens.di.screen.ScreenKitScreenSubcomponent;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterActivity2;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected;

import dagger.BindsInstance;
import dagger.Subcomponent;

@TheaterScope
@Subcomponent(modules = ScreenKitTheaterModule.class)
public abstract class ScreenKitTheaterSubcomponent {

    protected abstract ScreenKitTheaterDynamicProvider dynamicProvider();

    public abstract void inject(TheaterActivity activity);

    public abstract void inject(TheaterActivity2.Injected injected);

    public abstract void inject(PersistedScreenPresenterInjected injected);

    /**
     * Returns a wildcard builder for screen subcomponents. Each screen created under a theater
     * this way sees the theater's bindings, including the Activity.
     */
    public abstract  ScreenKitScreenSubcomponent.Builder<?,?> screenSubcomponentBuilder();

    public static abstract class Builder<C extends ScreenKitTheaterSubcomponent, B extends Builder<C, B>> {

        @BindsInstance
        public abstract B activity(Activity activity);

        protected abstract B setScreenKitTheaterDynamicProviderModule(ScreenKitTheaterDynamicProviderModule module);

        public abstract C _build();

        public C build() {
            ScreenKitTheaterDynamicProviderModule dynamicProviderModule = new ScreenKitTheaterDynamicProviderModule();
            C component = setScreenKitTheaterDynamicProviderModule(dynamicProviderModule)._build();
            // Runs after _build because the provider comes from the built component.
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider());
            return component;
        }

    }

    @Subcomponent.Builder
    public static abstract class DefaultBuilder extends Builder<ScreenKitTheaterSubcomponent, DefaultBuilder> {
    }
}
