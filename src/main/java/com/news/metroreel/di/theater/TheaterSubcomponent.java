/*
 * Defines the theater-level Dagger subcomponent from ScreenKitTheaterModule and
 * NewsKitTheaterDynamicProviderModule. Bindings marked @TheaterScope live once per instance, and
 * screen subcomponents built from it see its bindings.
 */
package com.news.metroreel.di.theater;

import com.news.metroreel.di.screen.ScreenSubcomponent;
import com.news.screens.di.theater.ScreenKitTheaterModule;
import com.news.screens.di.theater.TheaterScope;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProviderModule;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;

import dagger.Subcomponent;

/**
 * The ME app's theater subcomponent: NewsKit's theater graph, whose screens get the ME screen
 * subcomponent.
 */
@TheaterScope
@Subcomponent(modules = {ScreenKitTheaterModule.class, NewsKitTheaterDynamicProviderModule.class})
public abstract class TheaterSubcomponent extends NewsKitTheaterSubcomponent {

    // Narrowing the inherited return type is what makes Dagger build this ScreenSubcomponent,
    // rather than the base type, as the child.
    @Override
    public abstract ScreenSubcomponent.Builder screenSubcomponentBuilder();

    @Subcomponent.Builder
    public abstract static class Builder extends NewsKitTheaterSubcomponent.Builder<TheaterSubcomponent, Builder> {
    }
}
