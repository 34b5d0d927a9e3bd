package com.news.screens.ui.theater.persistedscreen.position;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The views of a theater that a persisted screen (header or footer) is placed among.
 */
public interface PersistedScreenView {
    ViewGroup getContentViewGroup();

    @Nullable
    ViewGroup getTopTabsContainer();

    @Nullable
    ViewGroup getBottomTabsContainer();

    @Nullable
    ViewGroup getPersistedScreenContainer();

    ViewGroup getRootLayout();

    /**
     * Receives the outcome of placing the persisted screen.
     */
    void onPositionPersistedScreenResult(PersistedScreenPositioner.Result result);
}
