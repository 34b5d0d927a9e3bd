package com.sylavel.handset.fragment

import tracking.ArticleFeed
import javax.inject.Inject

/**
 * The saved articles page, the first tab of SavedTabsAdapter.
 */
class SavedArticlesFragment : Hilt_SavedArticlesFragment() {

    @Inject
    lateinit var articleFeed: ArticleFeed

    companion object {
        @JvmStatic
        fun newInstance() = SavedArticlesFragment()
    }
}
