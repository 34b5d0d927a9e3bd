package com.news.screens.di.screen;

import javax.inject.Inject;

/**
 * The screen-level dynamic provider. ScreenKit itself binds nothing at this level; frameworks built
 * on it extend this class and their own module to add screen bindings.
 */
public class ScreenKitScreenDynamicProvider {

    @Inject
    public ScreenKitScreenDynamicProvider() {
    }
}
