/*
 * Article frame params extended with podcast media, comments, a play-button margin, publish date,
 * duration, episode count and episode details, all nullable.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Comments

class NAPodcastArticleFrameParams : NAArticleFrameParams() {
    var media: MEMedia? = null
        private set
    var comments: Comments? = null
        private set
    var playEpisodeButton: Margin? = null
        private set
    var isUserInteractionEnabled: Boolean? = null
        private set
    var publishDate: Text? = null
        private set
    var duration: Text? = null
        private set
    /**
     * Unlike the other properties here, this one has a public setter, so code outside the class
     * can reassign it.
     */
    var totalEpisodes: Text? = null
    var episode: MEEpisodeFrameParams? = null
        private set
}
