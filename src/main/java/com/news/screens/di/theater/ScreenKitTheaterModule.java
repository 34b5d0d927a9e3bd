/*
 * Theater-level module; its bindings come only from the included dynamic provider module.
 */
package com.news.screens.di.theater;

import dagger.Module;

@Module(includes = ScreenKitTheaterDynamicProviderModule.class)
public class ScreenKitTheaterModule {
}
