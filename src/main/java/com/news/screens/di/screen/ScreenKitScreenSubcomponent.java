/*
 * Declares the screen-scoped Dagger subcomponent that injects BaseContainerView.Injected and
 * exposes its own dynamic provider. build creates the dynamic-provider module and passes it to the
 * generated _build. Only after that does it give the module the provider taken from the finished
 * component.
 */
package com.news.screens.di.screen;

import com.news.screens.ui.BaseContainerView;

import dagger.Subcomponent;

@ScreenScope
@Subcomponent(modules = ScreenKitScreenModule.class)
public abstract class ScreenKitScreenSubcomponent {

    protected abstract ScreenKitScreenDynamicProvider dynamicProvider();

    public abstract void inject(BaseContainerView.Injected injected);

    public static abstract class Builder<C extends ScreenKitScreenSubcomponent, B extends Builder<C, B>> {
        protected abstract B setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module);

        public abstract C _build();

        public C build() {
            ScreenKitScreenDynamicProviderModule dynamicProviderModule = new ScreenKitScreenDynamicProviderModule();
            C component = setScreenKitScreenDynamicProviderModule(dynamicProviderModule)._build();
            // This has to follow _build because the provider is obtained from the component
            // itself.
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider());
            return component;
        }
    }

    @Subcomponent.Builder
    public abstract static class DefaultBuilder extends Builder<ScreenKitScreenSubcomponent, DefaultBuilder> {
    }
}
