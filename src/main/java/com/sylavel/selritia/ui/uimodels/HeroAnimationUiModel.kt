package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The animated hero row of a live blog. */
data class HeroAnimationUiModel(
    val url: String?,
    val caption: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    override val id: String = "Hero_animation_" + UUID.randomUUID(),
) : UIModel
