/*
 * Supplies a builder that stores the app, theater and screen in a PersistedScreenFragment's
 * arguments.
 */
@file:JvmName("PersistedScreenFragmentKt")

package com.news.screens.ui.misc

import androidx.core.os.bundleOf
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater

/**
 * Add persisted screen properties to the fragment.
 */
fun PersistedScreenFragment.withArguments(
    app: App<*>,
    theater: Theater<*, *>,
    screen: Screen<*>
) = apply {
    // Replaces any existing arguments; the keys are the ones the fragment's getters read back.
    arguments = bundleOf(
        PersistedScreenFragment.ARG_APP to app,
        PersistedScreenFragment.ARG_THEATER to theater,
        PersistedScreenFragment.ARG_SCREEN to screen
    )
}
