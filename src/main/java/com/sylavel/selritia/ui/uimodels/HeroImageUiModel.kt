package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The hero image row of a live blog. */
data class HeroImageUiModel(
    val url: String?,
    val caption: String?,
    val captionCameraIconCode: String?,
    override val id: String = "Hero_image_" + UUID.randomUUID(),
) : UIModel
