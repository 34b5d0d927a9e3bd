/*
 * Holds the serializable parameters of a topic carousel frame: an optional list of items, each
 * with title text, a navigation target and analytics data, plus one optional style shared by all
 * items.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.model.HomepageAnalytics
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text

import java.io.Serializable

data class METopicCarouselFrameParams(val items: List<UtilityItem>?,
                                      val itemStyle: UtilityStyle?) : FrameParams(), Serializable {
    data class UtilityItem(val title: Text?,
                           val navigation: MENavigation?,
                           val analytics: HomepageAnalytics?) : Serializable

    /**
     * Colours stay as strings and sizes as plain integers; nothing here parses, converts or checks
     * them.
     */
    data class UtilityStyle(val backgroundColor: String?,
                            val cornerRadius: Int?,
                            val strokeColor: String?,
                            val strokeWidth: Int?,
                            val margins: Margin?): Serializable

}
