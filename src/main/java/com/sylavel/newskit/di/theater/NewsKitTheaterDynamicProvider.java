package com.sylavel.newskit.di.theater;

import com.news.screens.di.theater.ScreenKitTheaterDynamicProvider;

import javax.inject.Inject;

/**
 * The theater-level dynamic provider of NewsKit. NewsKit adds no theater bindings of its own; apps
 * extend this class and its module to add theirs.
 */
public class NewsKitTheaterDynamicProvider extends ScreenKitTheaterDynamicProvider {

    @Inject
    public NewsKitTheaterDynamicProvider() {
    }
}
