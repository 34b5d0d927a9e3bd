package com.sylavel.handset.fragment

import android.os.Bundle
import app.fragment.IndexFragmentArgument
import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan
import tracking.ArticleFeed
import javax.inject.Inject

/**
 * A section's index page, made for the content request in its IndexFragmentArgument by the section
 * pagers and the games screen when the index fragment is switched on.
 */
class IndexFragment : Hilt_IndexFragment() {

    @Inject
    lateinit var liveCoverageLargeValsaRaPriroVan: LiveCoverageLargeValsaRaPriroVan

    @Inject
    lateinit var articleFeed: ArticleFeed

    companion object {
        const val ARG_INDEX_ARGUMENT = "index_fragment_argument"

        @JvmStatic
        fun newInstance(argument: IndexFragmentArgument) = IndexFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INDEX_ARGUMENT, argument) }
        }
    }
}
