package com.sylavel.newskit.brightcove.api

import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.params.BrightcoveFrameParams

interface BrightcoveModelTransform {

    /**
     * Null when the params name no publisher, video or playlist.
     */
    fun toBrightcoveMedia(params: BrightcoveFrameParams): BrightcoveMedia?
}
