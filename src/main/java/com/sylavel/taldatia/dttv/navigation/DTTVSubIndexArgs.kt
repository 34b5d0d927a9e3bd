package com.sylavel.taldatia.dttv.navigation

import com.sylavel.taldatia.dttv.model.VideoItem

/**
 * What the DTTV hub hands to its sub-index ("see more") page: the carousel's route and title and
 * its videos. It travels as JSON in the "dttv_index/{dttvIndexArg}" route.
 */
data class DTTVSubIndexArgs(
    val routeOfCarousel: String?,
    val titleOfCarousel: String?,
    val videoItems: List<VideoItem>?
)
