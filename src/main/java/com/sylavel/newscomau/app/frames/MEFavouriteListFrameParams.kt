/*
 * Serializable params that carry two optional templates for the favourite list. Equality and
 * hashing cover the base FrameParams state and both templates, so equal params always hash the
 * same.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.base.FrameParams
import java.io.Serializable

class MEFavouriteListFrameParams(
    val templatePodcastFavouriteFrame: METemplatePodcastFavouriteFrame?,
    val templateDividerFrame: MEDivider?
) : FrameParams(), Serializable {
    override fun hashCode(): Int {
        var result = super.hashCode()
        // Hash of a null template counts as 0, matching equals, where two null templates compare
        // equal.
        result = 31 * result + (templatePodcastFavouriteFrame?.hashCode() ?: 0)
        result = 31 * result + (templateDividerFrame?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEFavouriteListFrameParams) return false
        if (!super.equals(other)) return false

        if (templateDividerFrame != other.templateDividerFrame) return false
        if (templatePodcastFavouriteFrame != other.templatePodcastFavouriteFrame) return false

        return true
    }

}
