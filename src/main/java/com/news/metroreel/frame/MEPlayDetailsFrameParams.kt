/*
 * Holds the settings for a play-details frame: a highlight color, padding, corner radii, a
 * round-statistic block and statistic and description text, all nullable. The nested types are
 * Serializable and group related values.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.annotations.ColorString

import java.io.Serializable

data class MEPlayDetailsFrameParams(
        val highlightColor: String?,
        val contentPadding: ContentPadding?,
        val cornerRadius: CornerRadius?,
        val roundStatistic: RoundStatistic?,
        val statistic: Text?,
        val description: Text?
) : FrameParams() {

    /**
     * Each side defaults to 0 when omitted, and the fields are var, so they can be changed after
     * construction.
     */
    data class ContentPadding(
            var left: Int = 0,
            var right: Int = 0,
            var bottom: Int = 0,
            var top: Int = 0
    ) : Serializable

    data class CornerRadius(
            var top: Int = 0,
            var bottom: Int = 0,
            var topAndBottom: Int = 0
    ) : Serializable

    /**
     * When margins is not given, it falls back to a default Margin(), so it is never null.
     */
    data class RoundStatistic(
            val content: Text?,
            val margins: Margin = Margin(),
            @field:ColorString val backgroundColor: String?
    ) : Serializable
}
