/*
 * Shows saved articles in a bookmark view in place of the collection or article views that the
 * parent fragment builds.
 */
package com.sylavel.newskit.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.sylavel.newskit.ui.collection.BookmarkScreenView

open class SavedArticlesScreenFragment : ContainerScreenFragment() {

    override fun onAttach(context: Context) {
        // Empty params are set before super.onAttach so the arguments are in place when the base
        // fragment attaches.
        arguments = bundleOf("ARG_SCREEN_FRAGMENT_PARAMS" to ScreenFragmentParams.Empty())
        super.onAttach(context)
    }

    override fun buildScreenView(savedInstanceState: Bundle?): BookmarkScreenView {
        // Overriding the dispatch means neither params-based builder runs here.
        return BookmarkScreenView(requireContext(), applicationHandler, savedInstanceState)
    }

}
