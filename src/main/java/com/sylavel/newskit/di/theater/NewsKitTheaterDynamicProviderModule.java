package com.sylavel.newskit.di.theater;

import com.news.screens.di.app.DynamicProviderModule;

import dagger.Module;

/**
 * Receives the theater subcomponent's own dynamic provider in NewsKitTheaterSubcomponent.Builder.build().
 */
@Module
public class NewsKitTheaterDynamicProviderModule extends DynamicProviderModule<NewsKitTheaterDynamicProvider> {
}
