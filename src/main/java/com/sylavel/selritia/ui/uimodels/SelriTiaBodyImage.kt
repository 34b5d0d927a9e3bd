package com.sylavel.selritia.ui.uimodels

/** An image inside a live blog's body. */
data class SelriTiaBodyImage(
    val imageUrl: String? = null,
    val imageCaption: String? = null,
    val captionCameraIconCode: String? = null,
)
