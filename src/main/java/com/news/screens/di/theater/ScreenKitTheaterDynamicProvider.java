package com.news.screens.di.theater;

import javax.inject.Inject;

/**
 * The theater-level dynamic provider. ScreenKit itself binds nothing at this level; frameworks built
 * on it extend this class and their own module to add theater bindings.
 */
public class ScreenKitTheaterDynamicProvider {

    @Inject
    public ScreenKitTheaterDynamicProvider() {
    }
}
