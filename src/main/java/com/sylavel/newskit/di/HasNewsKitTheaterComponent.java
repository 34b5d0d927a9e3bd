package com.sylavel.newskit.di;

import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;

/**
 * Implemented by NewsKit theater activities, so their screens and frames reach the theater's
 * subcomponent (the NewsKit form of HasScreenKitTheaterComponent).
 */
public interface HasNewsKitTheaterComponent {
    NewsKitTheaterSubcomponent getTheaterSubcomponent();
}
