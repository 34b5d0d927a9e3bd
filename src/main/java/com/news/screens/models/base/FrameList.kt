package com.news.screens.models.base

import java.io.Serializable

/**
 * List of frames
 */
class FrameList(wrapped: MutableList<FrameParams>) : Serializable, MutableList<FrameParams> by wrapped
