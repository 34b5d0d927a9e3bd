package com.news.metroreel.ui.savedarticles

import com.news.screens.models.base.FrameParams

/**
 * Params of the [MEEmptyContentFrame]; contentType picks what the frame tells the user (0: no
 * saved articles yet).
 */
class MEEmptyContentFrameParams(val contentType: Int) : FrameParams() {

    init {
        type = MEEmptyContentFrame.TYPE_KEY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEEmptyContentFrameParams) return false
        return super.equals(other) && contentType == other.contentType
    }

    override fun hashCode(): Int = 31 * super.hashCode() + contentType
}
