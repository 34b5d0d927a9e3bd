/*
 * Screen-level module whose only binding source is the included dynamic provider module.
 */
package com.news.screens.di.screen;

import dagger.Module;

@Module(includes = ScreenKitScreenDynamicProviderModule.class)
public class ScreenKitScreenModule {
}
