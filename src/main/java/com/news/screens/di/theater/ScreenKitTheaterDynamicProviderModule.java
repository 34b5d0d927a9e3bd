package com.news.screens.di.theater;

import com.news.screens.di.app.DynamicProviderModule;

import dagger.Module;

/**
 * Receives the theater subcomponent's own dynamic provider in ScreenKitTheaterSubcomponent.Builder.build().
 */
@Module
public class ScreenKitTheaterDynamicProviderModule extends DynamicProviderModule<ScreenKitTheaterDynamicProvider> {
}
