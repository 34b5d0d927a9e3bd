package com.news.screens.di.screen;

import com.news.screens.di.app.DynamicProviderModule;

import dagger.Module;

/**
 * Receives the screen subcomponent's own dynamic provider in ScreenKitScreenSubcomponent.Builder.build().
 */
@Module
public class ScreenKitScreenDynamicProviderModule extends DynamicProviderModule<ScreenKitScreenDynamicProvider> {
}
