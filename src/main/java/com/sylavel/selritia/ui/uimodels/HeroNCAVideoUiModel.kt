package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** A hero video row of a live blog on the NCA player. */
data class HeroNCAVideoUiModel(
    val caption: String?,
    val videoDuration: Int?,
    val thumbnailUrl: String?,
    val videoTitle: String?,
    val videoId: String,
    val videoOrigin: String?,
    val aspectRatio: String?,
    override val id: String = "Hero_NCA_video_" + UUID.randomUUID(),
) : UIModel
