package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** A hero video row of a live blog on the Taus player. */
data class HeroTausVideoUiModel(
    val caption: String?,
    val videoDuration: Int?,
    val thumbnailUrl: String?,
    val videoTitle: String?,
    val videoId: String,
    val videoOrigin: String?,
    val aspectRatio: String?,
    override val id: String = "Hero_Taus_video_" + UUID.randomUUID(),
) : UIModel
