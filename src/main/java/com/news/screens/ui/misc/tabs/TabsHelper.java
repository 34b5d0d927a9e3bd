/*
 * Holds a tab layout together with the App model it belongs to and exposes both through getters.
 * Neither reference changes after construction.
 */
package com.news.screens.ui.misc.tabs;

import com.news.screens.models.base.App;

public class TabsHelper<T> {

    private final TabLayoutStyleableText tabs;
    private final App<T> app;

    public TabsHelper(TabLayoutStyleableText tabs, App<T> app) {
        this.tabs = tabs;
        this.app = app;
    }

    public App<T> getApp() {return app;}

    public TabLayoutStyleableText getTabs() {return tabs;}
}
