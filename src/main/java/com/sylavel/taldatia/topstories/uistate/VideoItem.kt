package com.sylavel.taldatia.topstories.uistate

/**
 * A video of the top stories: the same model as the TV hub's (dttv.model.VideoItem), under the
 * name the video feed imports.
 */
typealias VideoItem = com.sylavel.taldatia.dttv.model.VideoItem
