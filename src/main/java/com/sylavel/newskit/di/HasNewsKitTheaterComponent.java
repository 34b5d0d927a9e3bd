package com.sylavel.newskit.di;

import com.news.screens.di.HasScreenKitTheaterComponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;

/**
 * Implemented by NewsKit theater activities, so their screens and frames reach the theater's
 * subcomponent (the NewsKit form of HasScreenKitTheaterComponent).
 */
public interface HasNewsKitTheaterComponent extends HasScreenKitTheaterComponent {
    @Override
    NewsKitTheaterSubcomponent getTheaterSubcomponent();
}
