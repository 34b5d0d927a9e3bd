package com.news.metroreel.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.ui.widget.FacetFollowButton
import com.news.screens.models.base.Screen

/**
 * A collection theater of the ME app ("collection" type): the collection base with a follow
 * button in its toolbar for the facet (topic, author or section) that the shown screen is about.
 */
open class MEDefaultCollectionActivity : MEBaseCollectionActivity() {

    /**
     * Added to the end of the toolbar on first use. It shows itself to subscribers only.
     */
    protected val followButton: FacetFollowButton by lazy {
        FacetFollowButton(this).also { button ->
            findViewById<Toolbar>(com.news.metroreel.R.id.toolbar)?.addView(
                button,
                Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END)
            )
        }
    }

    /**
     * The shown screen's facet is its route, or its id when the screen has no route.
     */
    override fun onScreenShowing(screen: Screen<*>, index: Int) {
        super.onScreenShowing(screen, index)
        followButton.facetId = (screen.metadata as? MECollectionScreenMetadata)?.route ?: screen.id
    }
}
