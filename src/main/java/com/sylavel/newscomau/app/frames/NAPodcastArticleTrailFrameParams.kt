/*
 * Article frame params for a podcast trail item: media, comments, a play-button margin, a podcast
 * id and an episode count, all nullable.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Comments

class NAPodcastArticleTrailFrameParams : NAArticleFrameParams() {
    var media: MEMedia? = null
        private set
    var comments: Comments? = null
        private set
    var playEpisodeButton: Margin? = null
        private set
    var podcastId: String? = null
        private set
    /**
     * Only this property can be reassigned from outside the class.
     */
    var totalEpisodes: Text? = null
}
