package com.news.metroreel.repository;

import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen;

import java.util.Set;

import io.reactivex.Observable;

/**
 * A screen view that reloads its screen with query filters (e.g. a dropdown frame's choices): the
 * filters go into the screen id's path when the screen is requested again.
 */
public interface ScreenQueryFilterHandler {

    Set<ScreenQuery.Filter> getCurrentScreenAPIFilters();

    void setCurrentScreenAPIFilters(Set<ScreenQuery.Filter> filters);

    Observable<CollectionScreen<?>> requestFilteredScreen(Set<ScreenQuery.Filter> screenQueryFilters);
}
