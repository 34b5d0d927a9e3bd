package com.sylavel.newskit.di.theater;

import com.news.screens.di.theater.ScreenKitTheaterModule;
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;
import com.news.screens.di.theater.TheaterScope;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2;

import dagger.Subcomponent;

/**
 * The theater subcomponent of NewsKit: ScreenKit's theater graph plus the injection of NewsKit's
 * theater activities.
 */
@TheaterScope
@Subcomponent(modules = {ScreenKitTheaterModule.class, NewsKitTheaterDynamicProviderModule.class})
public abstract class NewsKitTheaterSubcomponent extends ScreenKitTheaterSubcomponent {

    // Narrowed so build() hands the NewsKit provider to the NewsKit module.
    @Override
    protected abstract NewsKitTheaterDynamicProvider dynamicProvider();

    public abstract void inject(ArticleTheaterActivity2.Injected injected);

    public abstract void inject(ArticleTheaterActivity activity);

    public abstract void inject(CollectionTheaterActivity2.Injected injected);

    public abstract void inject(CollectionTheaterActivity activity);

    // Narrowed so NewsKit screens get the NewsKit screen subcomponent.
    @Override
    public abstract NewsKitScreenSubcomponent.Builder<?, ?> screenSubcomponentBuilder();

    // Self-typed like ScreenKitTheaterSubcomponent.Builder.
    public abstract static class Builder<C extends NewsKitTheaterSubcomponent, B extends Builder<C, B>>
        extends ScreenKitTheaterSubcomponent.Builder<C, B> {

        protected abstract B setNewsKitTheaterDynamicProviderModule(NewsKitTheaterDynamicProviderModule module);

        /**
         * Both modules exist before _build(); each gets the component's provider afterwards.
         */
        @Override
        public C build() {
            NewsKitTheaterDynamicProviderModule dynamicProviderModule = new NewsKitTheaterDynamicProviderModule();
            setNewsKitTheaterDynamicProviderModule(dynamicProviderModule);
            C component = super.build();
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider());
            return component;
        }
    }

    @Subcomponent.Builder
    public abstract static class DefaultBuilder extends Builder<NewsKitTheaterSubcomponent, DefaultBuilder> {
    }
}
