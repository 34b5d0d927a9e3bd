/*
 * Shows a list of Utility entries in a RecyclerView row by rendering UtilityCarousalList inside
 * the Compose view held by the row's view holder. The row is created with the UTILITY_CAROUSEL row
 * type and the given span count. On each bind it sets fresh content from the current utilities,
 * isSingleLine flag and listener. Page changes in the carousel are forwarded to the optional
 * visibility listener.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.taldatia.repo.model.config.Utility
import app.article.composables.UtilityCarousalList
import app.feed2.VisibilityListener
import theme.applyTheme
import com.sylavel.api.article.R

/**
 * Nothing here is captured at construction time. The utilities, isSingleLine and listener values
 * are all read only when bindViewHolder runs, so assigning listener before a bind changes where
 * clicks go.
 */
class RowUtilityCarousel(
    context: Context,
    spanCount: Int,
    private var isSingleLine: Boolean,
    private var utilities: List<Utility>,
    var listener: (Utility) -> Unit,
    private val onVisibilityChange: VisibilityListener?,
) : ComposeCarouselRow(context, Row.RowType.UTILITY_CAROUSEL, spanCount) {

    override fun isFullWidth(): Boolean = false

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if the holder was not created as a
        // ComposeCarouselRow.ComposeCarouselViewHolder.
        val composeView = (holder as ComposeCarouselRow.ComposeCarouselViewHolder).composeView

        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Calling setContent again on a rebind replaces the previous composition in the same
            // view, and applyTheme wraps the carousel.
            setContent { applyTheme {
                val defaultPadding = dimensionResource(id = R.dimen.default_horizontal_padding)
                // Horizontal padding comes from a dimension resource, with 0.dp above and 16.dp
                // below. Items are spaced 32.dp apart in single-line mode and 0.dp apart
                // otherwise.
                UtilityCarousalList(
                    modifier = Modifier.padding(
                        start = defaultPadding,
                        end = defaultPadding,
                        top = 0.dp,
                        bottom = 16.dp,
                    ),
                    utilities = utilities,
                    horizontalArrangement = if (isSingleLine) Arrangement.spacedBy(32.dp) else Arrangement.spacedBy(0.dp),
                    onClick = listener,
                    onPageChanged = { onVisibilityChange?.setVisible(it) },
                )
            } }
        }
    }

}
