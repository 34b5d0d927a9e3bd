package com.sylavel.newskit.di;

import com.news.screens.di.HasScreenKitComponent;
import com.news.screens.di.app.ScreenKitComponent;
import com.sylavel.newskit.di.app.NewsKitComponent;

/**
 * Implemented by the application (NewsKitApplication), so views, activities and workers reach the
 * NewsKit component through their application context.
 */
public interface HasNewsKitComponent extends HasScreenKitComponent {

    NewsKitComponent getNewsKitComponent();

    /**
     * The NewsKit component is the app's ScreenKit component too, so ScreenKit's frames and views
     * reach the same graph.
     */
    @Override
    default ScreenKitComponent getScreenKitComponent() {
        return getNewsKitComponent();
    }
}
