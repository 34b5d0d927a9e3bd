package com.sylavel.newskit.di.screen;

import com.news.screens.di.app.DynamicProviderModule;

import dagger.Module;

/**
 * Receives the screen subcomponent's own dynamic provider in NewsKitScreenSubcomponent.Builder.build().
 */
@Module
public class NewsKitScreenDynamicProviderModule extends DynamicProviderModule<NewsKitScreenDynamicProvider> {
}
