/*
 * Creates, places and reuses the FrameLayout that holds a persisted screen at the bottom of a
 * ConstraintLayout root, and supplies the fragments and tag used for it. getContainer returns an
 * existing container or adds a new one. When a persisted screen is given, it changes the
 * screenPager's bottom constraint according to the screen's mode and requests a new layout.
 * Subclasses can override the container creation, the pager params lookup and the mode handling.
 */
package com.news.screens.ui.theater.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.news.screens.R
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.ChildPersistedScreenFragment
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.misc.withArguments
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

open class PersistedScreenManagerImpl: PersistedScreenManager {

    /**
     * BaseTheaterFragment uses this tag both to add and to find and remove the child fragment.
     */
    override val tag: String
        get() = PersistedScreenFragment.TAG

    override fun createPersistedScreenFragment(
        app: App<*>,
        theater: Theater<*, *>,
        screen: Screen<*>
    ) = PersistedScreenFragment().withArguments(app, theater, screen)

    override fun createChildPersistedScreenFragment() = ChildPersistedScreenFragment()

    /**
     * The safe cast yields null when the pager's params are not ConstraintLayout params, and
     * getContainer then skips the mode setup. The !! throws if the root has no screenPager.
     */
    protected open fun getViewPagerLayoutParams(rootView: ViewGroup) =
        (rootView.findViewById<ViewPager>(R.id.screenPager)!!.layoutParams as? ConstraintLayout.LayoutParams?)

    protected open fun setupContainer(rootView: ViewGroup): FrameLayout {
        // Reusing the existing container keeps repeated calls from adding duplicates. onCreateView
        // and every persisted-screen emission both reach this method.
        val existing = rootView.findViewById<FrameLayout?>(R.id.persisted_screen_container)
        if (existing != null) return existing
        val layout = FrameLayout(rootView.context)
        layout.id = R.id.persisted_screen_container
        // The container spans the full width, takes its content's height, and is pinned to the
        // parent's left, right and bottom.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layout.layoutParams = layoutParams
        rootView.addView(layout)
        return layout
    }

    override fun getContainer(
            rootView: ViewGroup,
            persistedScreen: TheaterViewModel.PersistedScreen?
    ): FrameLayout {
        val layout = setupContainer(rootView)
        persistedScreen?.let {
            // This changes the pager's existing params in place, so requestLayout is needed for
            // the new constraints to take effect.
            getViewPagerLayoutParams(rootView)?.setupScreenMode(persistedScreen, layout)
            rootView.requestLayout()
        }
        return layout
    }

    // FIXED keeps the pager above the container; OVERLAY lets the pager reach the parent's bottom.
    protected open fun ConstraintLayout.LayoutParams.setupScreenMode(
        persistedScreen: TheaterViewModel.PersistedScreen,
        layout: FrameLayout
    ) {
        // -1 is ConstraintLayout's unset value, so each branch leaves the pager with a single
        // bottom constraint. Any other mode returns with the params unchanged.
        when (persistedScreen.mode) {
            Theater.PersistedScreenMode.FIXED -> {
                bottomToTop = layout.id
                bottomToBottom = -1
            }
            Theater.PersistedScreenMode.OVERLAY -> {
                bottomToTop = -1
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            else -> return
        }
    }
}
