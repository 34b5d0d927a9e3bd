package com.news.screens.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.VendorExtensions

/**
 * The frame injector of an app that injects no frames: every screen shows its own frames.
 */
open class NoFrameInjector : FrameInjector {
    override fun inject(
        type: Int,
        screenId: String,
        frames: List<FrameParams>,
        vendorExtensions: VendorExtensions?
    ): List<FrameParams> = frames
}
