/*
 * Lets an application expose its ScreenKitComponent, with the deprecated screensComponent() from
 * ScreensApp redirected to getScreenKitComponent().
 */
package com.news.screens.di;

import com.news.screens.ScreensApp;
import com.news.screens.di.app.ScreenKitComponent;

public interface HasScreenKitComponent extends ScreensApp {

    ScreenKitComponent getScreenKitComponent();

    @Override
    @Deprecated
    default ScreenKitComponent screensComponent() {
        return getScreenKitComponent();
    }
}
