package com.news.screens.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.VendorExtensions

/**
 * Adds frames (ads, for one) to the frames of a screen before they are shown.
 */
interface FrameInjector {
    /**
     * @param type what kind of screen the frames belong to (0 article, 1 collection)
     * @return the frames to show: [frames] with the injected ones among them
     */
    fun inject(
        type: Int,
        screenId: String,
        frames: List<FrameParams>,
        vendorExtensions: VendorExtensions?
    ): List<FrameParams>
}
