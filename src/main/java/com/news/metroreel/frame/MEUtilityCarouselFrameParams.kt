package com.news.metroreel.frame

import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.model.HomepageAnalytics
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text

import java.io.Serializable

/**
 * FrameParams for a utility carousel.
 *
 * items: list of utility items to display in the carousel
 * itemStyle: optional style for the carousel items
 */
data class MEUtilityCarouselFrameParams(
    val items: List<UtilityItem>?,
    val itemStyle: UtilityStyle?
): FrameParams(), Serializable {

    /**
     * One entry in the carousel, and every field may be null. It is Serializable because the
     * enclosing params are, and Java serialization fails on any non-serializable field value.
     */
    data class UtilityItem(
        val title: Text?,
        val summary: Text?,
        val image: Image?,
        val navigation: MENavigation?,
        val analytics: HomepageAnalytics?
    ) : Serializable

    /**
     * Optional visual settings for the utility carousel items: corner
     * rounding, elevation and margins.
     */
    data class UtilityStyle(
        val cornerRadius: Int?,
        val elevation: Int?,
        val margins: Margin?
    ) : Serializable
}
