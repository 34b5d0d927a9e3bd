package com.sylavel.newskit.di.screen;

import com.news.screens.di.screen.ScreenKitScreenDynamicProvider;

import javax.inject.Inject;

/**
 * The screen-level dynamic provider of NewsKit. NewsKit adds no screen bindings of its own; apps
 * extend this class and its module to add theirs.
 */
public class NewsKitScreenDynamicProvider extends ScreenKitScreenDynamicProvider {

    @Inject
    public NewsKitScreenDynamicProvider() {
    }
}
