package com.news.screens;

import com.news.screens.di.app.ScreenKitComponent;

/**
 * An application that holds the ScreenKit component.
 */
public interface ScreensApp {
    /**
     * @deprecated use HasScreenKitComponent.getScreenKitComponent()
     */
    @Deprecated
    ScreenKitComponent screensComponent();
}
