package com.sylavel.newscomau.app.frames

import com.sylavel.newskit.data.api.model.DividerFrameParams
import com.sylavel.newskit.frame.DividerFrame

/**
 * The divider shown between a podcast list's frames, made from the list's template divider and
 * drawn by NewsKit's divider frame.
 */
class MEDividerFrameParams(divider: MEDivider) : DividerFrameParams() {

    init {
        type = DividerFrame.Factory().typeKey()
        color = divider.color
        colorID = divider.colorID
        width = divider.width
        style = divider.style
    }
}
