/*
 * Hosts a theater's screens in a pager and adjusts the toolbar's scroll behaviour by theater type.
 * After the base class handles loaded data, article theaters get a toolbar that scrolls away and
 * re-enters on any downward scroll. Every other theater type gets a pinned toolbar. The type
 * constants are also what the pager adapter uses to choose screen params.
 */
package com.sylavel.newskit.ui.fragment

import androidx.annotation.LayoutRes
import com.google.android.material.appbar.AppBarLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.BaseTheaterFragment

open class TheaterFragment : BaseTheaterFragment{
    companion object {
        const val TYPE_COLLECTION = "collection"
        const val TYPE_ARTICLE = "article"
    }
    constructor() : super()

    constructor(
        @LayoutRes contentLayoutId: Int,
    ) : super(contentLayoutId)

    override fun getScreenPagerAdapter(): ContainerViewScreenPagerAdapter =
        ContainerViewScreenPagerAdapter(childFragmentManager)

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)
        setToolbarScrolling(theater)
    }

    protected open fun setToolbarScrolling(theater: Theater<*,*>){

        // With no toolbar, nothing changes.
        toolbar()?.apply {
            when (theater.type) {
                // The toolbar's layout params must be AppBarLayout.LayoutParams, or the cast
                // throws.
                TYPE_ARTICLE -> (layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                    (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                else ->(layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
        }

    }

}
