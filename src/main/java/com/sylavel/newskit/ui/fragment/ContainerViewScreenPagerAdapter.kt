/*
 * Maps each pager position to the params for a screen fragment. It picks collection or article
 * params from the theater's type string and pairs the screen id at that position with the shared
 * colour styles.
 */
package com.sylavel.newskit.ui.fragment

import androidx.fragment.app.FragmentManager
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.theater.fragment.BaseScreenPagerAdapter
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams

open class ContainerViewScreenPagerAdapter(fragmentManager: FragmentManager) : BaseScreenPagerAdapter(fragmentManager) {
    override fun getParams(position: Int): ScreenFragmentParams {
        // Compares against TheaterFragment's type constants, so any other type string throws.
        return when (theater.type) {
            TheaterFragment.TYPE_COLLECTION -> CollectionParams(screenIds[position], colorStyles)
            TheaterFragment.TYPE_ARTICLE -> ArticleParams(screenIds[position], colorStyles)
            else -> {
                throw Exception("Cannot get Params class for unknown theater type: ${theater.type}")
            }
        }
    }

    /**
     * A fresh fragment is returned on every access.
     */
    override val screenFragment: ContainerScreenFragment
        get() = ContainerScreenFragment()
}
