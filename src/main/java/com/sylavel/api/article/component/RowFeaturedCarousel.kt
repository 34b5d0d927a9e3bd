/*
 * Renders one non-full-width RecyclerView row as a Compose featured carousel. Its cards come from
 * the first enabled carousel tagged with this row's slug. updateData replaces the news list and
 * the selection callback, and bindViewHolder reads both fields inside setContent, so new data
 * appears only once the row is bound again. Carousel visibility changes go to the optional
 * VisibilityListener.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import app.article.story.toLargeImageCards
import app.feed2.VisibilityListener
import app.home.content.FeaturedCarouselNews
import d0.a1
import designsystem.components.FeaturedCarousel
import theme.AppColors
import theme.AppTypography
import theme.applyTheme

class RowFeaturedCarousel @JvmOverloads constructor(
    context: Context,
    position: Int = 1,
    private val listener: VisibilityListener? = null,
    private val slug: String,
    private var featuredCarouselNews: List<FeaturedCarouselNews> = emptyList(),
    private var onSelected: ((Any) -> Unit)? = null
) : ComposeCarouselRow(
    context,
    RowType.APP_CONFIG_FEATURED_CAROUSEL,
    position
) {
    // Cards of the first carousel enabled for this slug that has any news.
    private fun filterCarouselNews(news: List<FeaturedCarouselNews>) =
        news.filter {
            // A carousel qualifies only if its data is present, its slugs list is non-null and
            // contains slug, and enabled is true. For example, news [A: matching, no items; B:
            // matching, three items] skips A and turns B's three items into large image cards.
            // With no qualifying entry the result is an empty list.
            val data = it.featuredCarouselData
            data != null && data.slugs?.contains(slug) == true && data.enabled
        }.firstNotNullOfOrNull { item ->
            item.items.takeIf { items -> items.isNotEmpty() }
        }?.toLargeImageCards() ?: emptyList()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException if the adapter passes any other holder type.
        val featuredCarouselViewHolder = holder as ComposeCarouselViewHolder
        featuredCarouselViewHolder.composeView.apply {
            // Disposes the composition when the view detaches from its window or is released from
            // the RecyclerView pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {

                applyTheme {
                    val styledTitle = AppTypography.bodyStyle()
                        .copy(color = AppColors.primaryText())
                    val styledSubtitle = a1.c.o
                        .copy(
                            color = AppColors.secondaryText(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = TextUnit.Unspecified
                        )

                    // Filtering runs inside the composition, so it repeats on every recomposition.
                    // The fields are plain vars, not Compose state, so calling updateData alone
                    // does not recompose.
                    FeaturedCarousel(
                        onSelected = onSelected,
                        items = filterCarouselNews(featuredCarouselNews),
                        onVisibilityChanged = {
                            listener?.setVisible(it)
                        },
                        backgroundColor = AppColors.background(),
                        titleStyle = styledTitle,
                        subtitleStyle = styledSubtitle,
                        aspectRatio = 1f,
                    )
                }
            }
        }
    }

    override fun isFullWidth(): Boolean = false

    fun updateData(
        featuredCarouselNews: List<FeaturedCarouselNews>,
        onSelected: ((Any) -> Unit)?
    ) {
        this.featuredCarouselNews = featuredCarouselNews
        this.onSelected = onSelected
    }
}
