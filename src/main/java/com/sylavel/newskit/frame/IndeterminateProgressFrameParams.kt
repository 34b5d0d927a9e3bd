package com.sylavel.newskit.frame

import com.news.screens.models.base.FrameParams

/**
 * Params of [IndeterminateProgressFrame]: the frame shows only a progress indicator, so it holds
 * nothing beyond what every frame has (layout ids, background).
 */
open class IndeterminateProgressFrameParams : FrameParams {

    constructor() : super()

    constructor(from: IndeterminateProgressFrameParams) : super(from)
}
