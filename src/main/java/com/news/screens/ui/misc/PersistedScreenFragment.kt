package com.news.screens.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater

/**
 * Can be used to persist any screen as a standalone view. This won't provide interactivity
 * with a theater.
 *
 * Can be created using [withArguments].
 */
open class PersistedScreenFragment : BasePersistedScreenFragment() {

    /**
     * Each getter reads its value from the arguments on every access and throws if it is absent,
     * so the fragment must be set up with withArguments first.
     */
    private val app: App<*> get() = arguments?.getSerializable(ARG_APP) as App<*>
    private val screen: Screen<*> get() = arguments?.getSerializable(ARG_SCREEN) as Screen<*>
    private val theater: Theater<*, *> get() = arguments?.getSerializable(ARG_THEATER) as Theater<*, *>

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return createScreenView(inflater, app, theater, screen)
    }

    companion object {
        const val TAG = "PersistedScreenFragment"

        const val ARG_APP = "app"
        const val ARG_THEATER = "theater"
        const val ARG_SCREEN = "screen"
    }
}
