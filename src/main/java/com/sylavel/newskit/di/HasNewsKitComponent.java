package com.sylavel.newskit.di;

import com.sylavel.newskit.di.app.NewsKitComponent;

/**
 * Implemented by the application (NewsKitApplication), so views, activities and workers reach the
 * NewsKit component through their application context.
 */
public interface HasNewsKitComponent {

    NewsKitComponent getNewsKitComponent();
}
