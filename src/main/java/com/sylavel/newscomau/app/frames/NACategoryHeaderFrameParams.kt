package com.sylavel.newscomau.app.frames

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * A podcast category's header: its image and title, and the value and domain it is followed by.
 */
class NACategoryHeaderFrameParams : FrameParams() {
    var title: Text? = null
    var image: Image? = null
    var value: String? = null
    var domain: String? = null
}
