/*
 * Defines the screen-level Dagger subcomponent from ScreenKitScreenModule and
 * NewsKitScreenDynamicProviderModule; bindings marked @ScreenScope are held once per instance of
 * this subcomponent.
 */
package com.news.metroreel.di.screen;

import com.news.screens.di.screen.ScreenKitScreenModule;
import com.news.screens.di.screen.ScreenScope;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProviderModule;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;

import dagger.Subcomponent;

/**
 * The ME app's screen subcomponent: NewsKit's screen graph.
 */
@ScreenScope
@Subcomponent(modules = {ScreenKitScreenModule.class, NewsKitScreenDynamicProviderModule.class})
public abstract class ScreenSubcomponent extends NewsKitScreenSubcomponent {

    // Builder that a theater subcomponent exposes to create this subcomponent.
    @Subcomponent.Builder
    public abstract static class Builder extends NewsKitScreenSubcomponent.Builder<ScreenSubcomponent, Builder> {
    }
}
