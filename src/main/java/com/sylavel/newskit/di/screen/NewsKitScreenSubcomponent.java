/*
 * Screen-scope Dagger subcomponent that pairs ScreenKit's screen module with NewsKit's
 * dynamic-provider module and injects NewsKit's screen views. Its builder creates that module
 * itself, builds the component, and then gives the module the component's own dynamic provider.
 */
package com.sylavel.newskit.di.screen;

import com.news.screens.di.screen.ScreenKitScreenModule;
import com.news.screens.di.screen.ScreenKitScreenSubcomponent;
import com.news.screens.di.screen.ScreenScope;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView;

import dagger.Subcomponent;

/**
 * The screen subcomponent of NewsKit: ScreenKit's screen graph plus the injection of NewsKit's
 * screen views.
 */
@ScreenScope
@Subcomponent(modules = {ScreenKitScreenModule.class, NewsKitScreenDynamicProviderModule.class})
public abstract class NewsKitScreenSubcomponent extends ScreenKitScreenSubcomponent {

    // The return type is narrowed to NewsKitScreenDynamicProvider so build() can pass the value
    // straight to the module's setter.
    @Override
    protected abstract NewsKitScreenDynamicProvider dynamicProvider();

    public abstract void inject(ArticleScreenView.Injected injected);

    public abstract void inject(CollectionScreenView.Injected injected);

    public abstract void inject(BookmarkScreenView.Injected injected);

    // Self-typed generics let subclass builders return their own type from setters, so apps can
    // extend this builder and keep the same build() sequence.
    public abstract static class Builder<C extends NewsKitScreenSubcomponent, B extends Builder<C, B>>
        extends ScreenKitScreenSubcomponent.Builder<C, B> {

        /**
         * Abstract so the generated builder supplies the setter; build() calls it with the module
         * instance it creates.
         */
        protected abstract B setNewsKitScreenDynamicProviderModule(NewsKitScreenDynamicProviderModule module);

        @Override
        public C build() {
            // The module is created here, not by Dagger, so this builder holds the reference it
            // needs to fill in after the build.
            NewsKitScreenDynamicProviderModule dynamicProviderModule = new NewsKitScreenDynamicProviderModule();
            setNewsKitScreenDynamicProviderModule(dynamicProviderModule);
            // The module must be registered before super.build(), because the component is created
            // from the modules set at that point.
            C component = super.build();
            // The provider is only available from the finished component, so it is handed to the
            // module after the build.
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider());
            return component;
        }
    }

    // Concrete builder for the plain NewsKit subcomponent, fixing both type parameters to
    // NewsKit's own types.
    @Subcomponent.Builder
    public abstract static class DefaultBuilder extends Builder<NewsKitScreenSubcomponent, DefaultBuilder> {
    }
}
