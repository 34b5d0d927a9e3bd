/*
 * Moves a persisted screen container inside a RelativeLayout so that it sits above or below the
 * top or bottom tab bar, by rewriting RelativeLayout rules on the container, the tab bars and the
 * content view. `init` must run first, because both lateinit properties are read by every other
 * method. The two `do…Positioning` entry points look up the needed tab bar, re-anchor both bars to
 * their default edges, then dispatch to one of four position methods. Each position method
 * detaches the container, re-adds it beside the tab bar with new rules, then fixes the tab bar and
 * content rules. Outcomes are returned as `Result.Success` or `Result.Failure` wrapping an
 * exception rather than thrown.
 */
package com.news.screens.ui.theater.persistedscreen

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.news.screens.R
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenView
import timber.log.Timber

/**
 * Stateful: one instance serves the single view tree handed to `init`, and each positioning call
 * builds on the rules the previous call left on those views.
 */
class PersistedScreenPositionerImpl : PersistedScreenPositioner {
    /**
     * Root of the tab, toolbar and content hierarchy; several updates call `updateViewLayout` on
     * it, so those views must be its direct children or the framework throws
     * IllegalArgumentException.
     */
    lateinit var rootLayout: ViewGroup
        private set
    /**
     * Supplies the tab containers, which may be null, and the content view group; both properties
     * throw UninitializedPropertyAccessException if read before `init`.
     */
    lateinit var persistedScreenView: PersistedScreenView
        private set

    override fun getContentViewGroup(): ViewGroup {
        return this.persistedScreenView.contentViewGroup
    }

    /**
     * Returns the view with `R.id.toolbar` under the root if one exists, otherwise the root
     * itself; callers test `is Toolbar` to choose between a BELOW-toolbar rule and
     * ALIGN_PARENT_TOP.
     */
    override fun getTopAnchorView(): ViewGroup {
        val toolbar = this.rootLayout.findViewById<Toolbar?>(R.id.toolbar)
        return toolbar ?: this.rootLayout
    }

    /**
     * Must be called before any other method; it can be called again to switch to another view
     * tree.
     */
    override fun init(persistedScreenView: PersistedScreenView) {
        this.persistedScreenView = persistedScreenView
        this.rootLayout = persistedScreenView.rootLayout
    }

    override fun doTopTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): PersistedScreenPositioner.Result {
        // With no top tab bar, this returns a failure before any view is touched.
        val topTabsContainer = this.persistedScreenView.topTabsContainer
            ?: return PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.TopTabsNotFoundException())

        // reset positioning
        this.persistedScreenView.bottomTabsContainer?.let { this.resetBottomTabs(it) }
        // Both bars are re-anchored before the new rules are applied: top tabs below the toolbar
        // or at the parent top, bottom tabs at the parent bottom.
        resetTopTabs(topTabsContainer)

        val contentContainer = getContentViewGroup()
        // Any bottom-tab position reaching this branch yields ConfigurationNotSupportedException,
        // although both bars have already been reset by then.
        return when (persistedScreenPosition) {
            Theater.PersistedScreenPosition.AboveTopTab -> positionAboveTopTab(
                persistedScreenMode,
                topTabsContainer,
                persistedScreenContainer,
                contentContainer
            )
            Theater.PersistedScreenPosition.BelowTopTab -> positionBelowTopTab(
                persistedScreenMode,
                topTabsContainer,
                persistedScreenContainer,
                contentContainer
            )
            else -> PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.ConfigurationNotSupportedException())
        }
    }

    override fun doBottomTabsPositioning(
        persistedScreenContainer: ViewGroup,
        persistedScreenPosition: Theater.PersistedScreenPosition,
        persistedScreenMode: Theater.PersistedScreenMode
    ): PersistedScreenPositioner.Result {
        // Mirrors the top-tab entry point: a missing bottom bar fails early and leaves the views
        // untouched.
        val bottomTabsContainer = this.persistedScreenView.bottomTabsContainer
            ?: return PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.BottomTabsNotFoundException())

        // reset positioning
        this.persistedScreenView.topTabsContainer?.let { resetTopTabs(it) }
        resetBottomTabs(bottomTabsContainer)

        val contentContainer = getContentViewGroup()
        // Top-tab positions land in the else branch and fail after the reset.
        return when (persistedScreenPosition) {
            Theater.PersistedScreenPosition.AboveBottomTab -> positionAboveBottomTabs(
                persistedScreenMode,
                bottomTabsContainer,
                persistedScreenContainer,
                contentContainer
            )
            Theater.PersistedScreenPosition.BelowBottomTab -> positionBelowBottomTabs(
                persistedScreenMode,
                bottomTabsContainer,
                persistedScreenContainer,
                contentContainer
            )
            else -> PersistedScreenPositioner.Result.Failure(PersistedScreenPositioner.ConfigurationNotSupportedException())
        }
    }

    /**
     * Requires the persisted container to have a parent now (the cast fails on null) and the tabs'
     * parent to be a RelativeLayout.
     */
    override fun positionBelowTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        (persistedScreenContainer.parent as ViewGroup).removeView(persistedScreenContainer)
        // The container was removed first because a view can have only one parent, and addView on
        // an attached view throws IllegalStateException.
        var layoutParams = persistedScreenContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        layoutParams.addRule(RelativeLayout.BELOW, topTabsContainer.id)
        (topTabsContainer.parent as RelativeLayout).addView(
            persistedScreenContainer, layoutParams
        )

        layoutParams = contentViewGroup.copyLayoutParams<RelativeLayout.LayoutParams>()
        // In FIXED mode content stacks below the persisted container (tabs, persisted, content);
        // in other modes content starts right below the tabs, so the persisted container overlaps
        // the top of the content.
        layoutParams.addRule(
            RelativeLayout.BELOW,
            if (persistedScreenMode === Theater.PersistedScreenMode.FIXED) persistedScreenContainer.id else topTabsContainer.id
        )
        val bottomTabsContainer = this.persistedScreenView.bottomTabsContainer
        // The bottom edge of the content is held above the bottom bar when one exists, else at the
        // parent bottom.
        if (bottomTabsContainer != null) {
            layoutParams.addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        (contentViewGroup.parent as RelativeLayout).updateViewLayout(contentViewGroup, layoutParams)

        return PersistedScreenPositioner.Result.Success()
    }

    override fun positionAboveTopTab(
        persistedScreenMode: Theater.PersistedScreenMode,
        topTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        (persistedScreenContainer.parent as ViewGroup).removeView(persistedScreenContainer)
        var layoutParams = persistedScreenContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        // With a toolbar the container goes just below it; without one it takes the top of the
        // parent.
        val anchorView = getTopAnchorView()
        if (anchorView is Toolbar) {
            layoutParams.addRule(RelativeLayout.BELOW, anchorView.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        (topTabsContainer.parent as RelativeLayout).addView(
            persistedScreenContainer, layoutParams
        )

        layoutParams = topTabsContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        // FIXED pushes the tabs below the persisted container, giving toolbar, persisted, tabs,
        // content from the top.
        if (persistedScreenMode === Theater.PersistedScreenMode.FIXED) {
            layoutParams.addRule(RelativeLayout.BELOW, persistedScreenContainer.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, topTabsContainer.id)
        }
        this.rootLayout.updateViewLayout(topTabsContainer, layoutParams)

        layoutParams = contentViewGroup.copyLayoutParams<RelativeLayout.LayoutParams>()
        // Content always follows the tabs here, so in FIXED mode it sits below the persisted
        // container as well.
        layoutParams.addRule(RelativeLayout.BELOW, topTabsContainer.id)
        val bottomTabsContainer = this.persistedScreenView.bottomTabsContainer
        if (bottomTabsContainer != null) {
            layoutParams.addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        (contentViewGroup.parent as RelativeLayout).updateViewLayout(contentViewGroup, layoutParams)

        return PersistedScreenPositioner.Result.Success()
    }

    override fun positionBelowBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        (persistedScreenContainer.parent as ViewGroup).removeView(persistedScreenContainer)
        var layoutParams = persistedScreenContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        // The container goes to the very bottom of the parent, under where the bottom tabs will
        // sit.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        (bottomTabsContainer.parent as RelativeLayout).addView(
            persistedScreenContainer, layoutParams
        )

        layoutParams = bottomTabsContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        // FIXED lifts the bottom tabs above the container; otherwise the tabs share the
        // container's bottom edge and the container is raised one elevation unit to draw over
        // them, e.g. tabs at 4f put the container at 5f.
        if (persistedScreenMode === Theater.PersistedScreenMode.FIXED) {
            layoutParams.addRule(RelativeLayout.ABOVE, persistedScreenContainer.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, persistedScreenContainer.id)
            persistedScreenContainer.elevation = bottomTabsContainer.elevation + 1
        }
        this.rootLayout.updateViewLayout(bottomTabsContainer, layoutParams)

        layoutParams = contentViewGroup.copyLayoutParams<RelativeLayout.LayoutParams>()
        layoutParams.addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
        // Content top follows the top tabs when present, else the id of the view returned by
        // `getTopAnchorView`.
        layoutParams.addRule(
            RelativeLayout.BELOW,
            this.persistedScreenView.topTabsContainer?.id ?: getTopAnchorView().id
        )
        this.rootLayout.updateViewLayout(contentViewGroup, layoutParams)
        return PersistedScreenPositioner.Result.Success()
    }

    override fun positionAboveBottomTabs(
        persistedScreenMode: Theater.PersistedScreenMode,
        bottomTabsContainer: ViewGroup,
        persistedScreenContainer: ViewGroup,
        contentViewGroup: ViewGroup
    ): PersistedScreenPositioner.Result {
        (persistedScreenContainer.parent as ViewGroup).removeView(persistedScreenContainer)
        var layoutParams = persistedScreenContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        // The container sits directly on top of the bottom tabs.
        layoutParams.addRule(RelativeLayout.ABOVE, bottomTabsContainer.id)
        (bottomTabsContainer.parent as RelativeLayout).addView(
            persistedScreenContainer, layoutParams
        )

        layoutParams = contentViewGroup.copyLayoutParams<RelativeLayout.LayoutParams>()
        // FIXED ends the content at the container, so nothing overlaps; other modes run content
        // down to the tabs with the container overlapping its bottom.
        layoutParams.addRule(
            RelativeLayout.ABOVE,
            if (persistedScreenMode === Theater.PersistedScreenMode.FIXED) persistedScreenContainer.id else bottomTabsContainer.id
        )
        // Top edge: below the top tabs, else below the toolbar, else the parent top, as in
        // `positionAboveTopTab`.
        val topTabsContainer = this.persistedScreenView.topTabsContainer
        if (topTabsContainer != null) {
            layoutParams.addRule(RelativeLayout.BELOW, topTabsContainer.id)
        } else {
            val anchorView = getTopAnchorView()
            if (anchorView is Toolbar) {
                layoutParams.addRule(RelativeLayout.BELOW, anchorView.id)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }
        this.rootLayout.updateViewLayout(contentViewGroup, layoutParams)
        return PersistedScreenPositioner.Result.Success()
    }

    /**
     * Reads the tabs' own parent, whereas `resetBottomTabs` updates through `rootLayout`.
     */
    override fun resetTopTabs(topTabsContainer: ViewGroup) {
        val parent = topTabsContainer.parent as ViewGroup
        val layoutParams = topTabsContainer.copyLayoutParams<RelativeLayout.LayoutParams>()

        val toolbar = this.rootLayout.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            layoutParams.addRule(RelativeLayout.BELOW, toolbar.id)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        parent.updateViewLayout(topTabsContainer, layoutParams)
    }

    override fun resetBottomTabs(bottomTabsContainer: ViewGroup) {
        val layoutParams = bottomTabsContainer.copyLayoutParams<RelativeLayout.LayoutParams>()
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        this.rootLayout.updateViewLayout(bottomTabsContainer, layoutParams)
    }

    // Builds a copy of the view's layout params through a one-argument constructor of T,
    // falling back to the existing instance when no such constructor is found.
    private inline fun <reified T : ViewGroup.LayoutParams> View.copyLayoutParams(): T {
        // `T::class.constructors` uses Kotlin reflection, and the first constructor with exactly
        // one parameter is used, whichever of several one-argument overloads that is.
        val constructor = T::class.constructors.firstOrNull { it.parameters.size == 1 }
        return constructor?.call(layoutParams) ?: run {
            Timber.e("Could not reify LayoutParams. LayoutParams have not been changed.")
            // The fallback returns the live instance, so later `addRule` calls change the view's
            // params in place; if they are not a `T`, this cast throws ClassCastException.
            layoutParams as T
        }
    }
}
