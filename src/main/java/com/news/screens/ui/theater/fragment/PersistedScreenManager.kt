/*
 * Builds the fragment of a persisted screen for an app, theater and screen, and a child fragment.
 * It also finds the FrameLayout in a root view where the fragment goes.
 */
package com.news.screens.ui.theater.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

interface PersistedScreenManager {
    val tag: String

    fun createPersistedScreenFragment(app: App<*>, theater: Theater<*, *>, screen: Screen<*>): Fragment

    fun createChildPersistedScreenFragment(): Fragment

    /**
     * persistedScreen defaults to null, so callers may ask for the container without one.
     */
    fun getContainer(rootView: ViewGroup, persistedScreen: TheaterViewModel.PersistedScreen? = null): FrameLayout
}
