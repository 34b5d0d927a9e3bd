/*
 * Serializable template holding a title, a summary, an episode count text and an image, all
 * optional. This is the template that MEFavouriteListFrameParams carries. It defines value
 * equality and a matching hash over all four fields.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import java.io.Serializable

class METemplatePodcastFavouriteFrame(
    val title: Text?,
    val summary: Text?,
    val totalEpisodes: Text?,
    val image: Image?
) : Serializable {
    override fun hashCode(): Int {
        var result = 0
        // If title hashes to 2 and the other three are null, the result is 2 * 31^3 = 59,582.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (totalEpisodes?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is METemplatePodcastFavouriteFrame) return false

        if (title != other.title) return false
        if (summary != other.summary) return false
        if (totalEpisodes != other.totalEpisodes) return false
        if (image != other.image) return false

        return true
    }

}
