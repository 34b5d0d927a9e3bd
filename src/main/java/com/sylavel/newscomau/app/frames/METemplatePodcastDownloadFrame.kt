/*
 * Serializable template holding seven optional text fields and a media item for a downloaded
 * podcast entry. Equality compares every field in turn, and the hash folds the same fields
 * together.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import java.io.Serializable

class METemplatePodcastDownloadFrame(
    val title: Text?,
    val subTitle: Text?,
    val description: Text?,
    val publishDate: Text?,
    val duration: Text?,
    val seasonEpisode: Text?,
    val media: MEMedia?
) : Serializable {
    override fun hashCode(): Int {
        // Starts at 0 rather than from a base class hash, because the class has no base class
        // beyond Any.
        var result = 0
        // Each step multiplies by 31 and adds the next field's hash, with null counted as 0. So if
        // title hashes to 1 and the rest are null, the result is 31^6 = 887,503,681, and field
        // order changes the result.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (publishDate?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (seasonEpisode?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // is also accepts subclasses; == below calls equals and treats two nulls as equal.
        if (other !is METemplatePodcastDownloadFrame) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (description != other.description) return false
        if (publishDate != other.publishDate) return false
        if (duration != other.duration) return false
        if (seasonEpisode != other.seasonEpisode) return false
        if (media != other.media) return false

        return true
    }

}
