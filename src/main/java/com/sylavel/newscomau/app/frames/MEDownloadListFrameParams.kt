/*
 * Holds the optional podcast download and divider templates for the download list frame, with
 * value equality over both templates and the base params.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.base.FrameParams
import java.io.Serializable

class MEDownloadListFrameParams(
    val templatePodcastDownloadFrame: METemplatePodcastDownloadFrame?,
    val templateDividerFrame: MEDivider?
) : FrameParams(), Serializable {

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Null templates count as 0, and hashCode combines the same fields that equals compares.
        // Two params that both lack templates hash alike when their base hashes match.
        result = 31 * result + (templatePodcastDownloadFrame?.hashCode() ?: 0)
        result = 31 * result + (this.templateDividerFrame?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEDownloadListFrameParams) return false
        if (!super.equals(other)) return false

        if (this.templateDividerFrame != other.templateDividerFrame) return false
        if (templatePodcastDownloadFrame != other.templatePodcastDownloadFrame) return false

        return true
    }

}
