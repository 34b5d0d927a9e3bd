/*
 * Holds the data for one favourite podcast frame and defines value equality by hand, because it is
 * a plain class and not a data class.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

class MEFavouriteFrameParams(
    val articleId: String?,
    val title: Text?,
    val summary: Text?,
    val image: Image?,
    val totalEpisodes: Text?
) : FrameParams() {

    init {
        type = MEFavouriteFrame.TYPE_KEY_FAVOURITE_FRAME
        ignoreContainerMargin = true
    }

    /**
     * Folds the base hash with each field by multiplying by 31, with null fields adding 0. It uses
     * the same fields that equals compares, so equal params hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (totalEpisodes?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEFavouriteFrameParams) return false
        // The inherited params must match too, so equal fields alone are not enough.
        if (!super.equals(other)) return false

        return articleId == other.articleId &&
                title == other.title &&
                summary == other.summary &&
                totalEpisodes == other.totalEpisodes &&
                image == other.image
    }
}
