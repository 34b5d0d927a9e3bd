package com.sylavel.selritia.ui.uimodels

/** The animated hero image of a live blog: its address, caption and size. */
data class HeroAnimation(
    val imageUrl: String? = null,
    val imageCaption: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
)
