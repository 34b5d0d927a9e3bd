package com.sylavel.selritia.ui.uimodels

/** The hero image of a live blog, with the icon code shown before its caption. */
data class HeroImage(
    val imageUrl: String? = null,
    val imageCaption: String? = null,
    val captionCameraIconCode: String? = null,
)
