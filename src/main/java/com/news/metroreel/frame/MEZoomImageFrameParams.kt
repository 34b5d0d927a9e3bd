/*
 * Holds the zoom frame's image and optional label, and exposes the image URL as a one-item list
 * through ImagesOwner by default.
 */
package com.news.metroreel.frame

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MEZoomImageFrameParams(
        val image: Image,
        val label: Text?,
        override val imageUrls: List<String> = listOf(image.url)) : FrameParams(), ImagesOwner
