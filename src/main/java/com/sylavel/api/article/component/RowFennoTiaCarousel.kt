/*
 * Hosts a gallery carousel row in a RecyclerView, composed with values that the HomeViewModel
 * provides as composition locals and themed by applyTheme. updateGalleries swaps the gallery list
 * and both click callbacks. These are plain fields read inside setContent, so the changes show
 * only after a later bindViewHolder. Item clicks are narrowed to the four-argument gallery
 * callback, header clicks go to onHeaderClicked, and drag state changes reach the optional
 * VisibilityListener.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.feed2.VisibilityListener
import app.fennotia.FennoTiaCarousel
import app.home.HomeViewModel
import com.sylavel.api.article.R
import model.SubSectionItem
import theme.applyTheme

class RowFennoTiaCarousel @JvmOverloads constructor(
    private val listener: VisibilityListener? = null,
    private var recipeHomePageCarouselViewModel: HomeViewModel,
    context: Context,
    position: Int = 1,
    val position3: Int?,
    private var featuredGalleries: List<SubSectionItem> = emptyList(),
    private var onGallerySelected: ((sectionType: String, sectionValue: String, categorySlug: String, galleryItemIndex: Int) -> Unit)? = null,
    private var onHeaderClicked: (() -> Unit)? = null,
) : ComposeCarouselRow(
    context,
    RowType.TASTE_FEATURED_GALLERY_CAROUSEL,
    position
) {
    /**
     * Replaces all three fields together. The header callback passed here is non-null even though
     * the field allows null.
     */
    fun updateGalleries(
        featuredGalleries: List<SubSectionItem>,
        onGallerySelected: ((sectionType: String, sectionValue: String, categorySlug: String, galleryItemIndex: Int) -> Unit)?,
        onRecipeHeaderTitleClicked: () -> Unit
    ) {
        this.featuredGalleries = featuredGalleries
        this.onGallerySelected = onGallerySelected
        this.onHeaderClicked = onRecipeHeaderTitleClicked
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any holder that is not a ComposeCarouselViewHolder.
        val fennoTiaViewHolder = holder as ComposeCarouselViewHolder
        fennoTiaViewHolder.composeView.apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, so it survives
            // the view detaching from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both view model values are provided around the whole carousel, so
                // FennoTiaCarousel and everything it composes can read them as composition locals.
                CompositionLocalProvider(
                    recipeHomePageCarouselViewModel.priroVanState,
                    recipeHomePageCarouselViewModel.fontSizesState
                ) {
                    // For a click (type, value, slug, x, 2), the gallery callback receives (type,
                    // value, slug, 2). When that callback is null, the click does nothing.
                    applyTheme {
                        // The callback's fourth argument is dropped, and id is passed on as
                        // categorySlug.
                        FennoTiaCarousel(
                            viewModel = recipeHomePageCarouselViewModel,
                            logoResId = R.drawable.delicious,
                            carousalData = featuredGalleries,
                            onDragStateChanged = {
                                listener?.setVisible(it)
                            },
                            onItemClick = { sectionType, sectionValue, id, _, galleryItemIndex ->
                                onGallerySelected?.invoke(
                                    sectionType,
                                    sectionValue,
                                    id,
                                    galleryItemIndex
                                )
                            },
                            onRecipeHeaderTitleClicked = {
                                onHeaderClicked?.invoke()
                            },
                        )
                    }
                }
            }
        }
    }

    override fun isFullWidth(): Boolean = false
}
