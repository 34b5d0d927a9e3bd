package com.news.screens.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import timber.log.Timber

/**
 * A fragment that must be a child of a [BaseTheaterFragment].
 *
 * The app, theater and persisted screen are taken from the parent theater view model.
 */
open class ChildPersistedScreenFragment: BasePersistedScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // parentFragment is only the direct parent, so nesting under any other fragment throws
        // here.
        val fragment = parentFragment as? BaseTheaterFragment
            ?: throw IllegalStateException("ChildPersistedScreenFragment must me attached to BaseTheaterFragment")

        // Restore state from the theater view model
        val (app, theater) = fragment.viewModel.data.value ?: (null to null)
        // All three values must be present; a missing theater data pair destructures to two nulls.
        val screen = fragment.viewModel.persistedScreen.value?.screen
        if (app != null && theater != null && screen != null) {
            return createScreenView(inflater, app, theater, screen)
        }

        // Returning null leaves the fragment without a view, so the base lifecycle hooks do
        // nothing.
        Timber.e("Missing values for persisted screen. App: $app, theater: $theater, screen: $screen")

        // Shouldn't happen, but if it does, attempt to gracefully fail.
        return null
    }
}
