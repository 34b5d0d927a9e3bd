package com.sylavel.newskit.brightcove.api

import android.content.Intent
import com.sylavel.newskit.brightcove.model.BrightcoveMedia

interface BrightcoveIntentHelper {

    /**
     * The intent that opens the media in the fullscreen player.
     */
    fun createBrightcoveIntent(media: BrightcoveMedia): Intent
}
