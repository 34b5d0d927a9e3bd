package com.news.screens.di;

import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;

/**
 * A theater activity that holds the theater subcomponent its screens and frames are injected from.
 */
public interface HasScreenKitTheaterComponent {
    ScreenKitTheaterSubcomponent getTheaterSubcomponent();
}
