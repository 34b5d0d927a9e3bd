package com.sylavel.newscomau.app.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * A podcast category row: the category's name and the id of the screen it opens.
 */
class NACategoryBodyFrameParam : FrameParams() {
    var body: Text? = null
    var articleId: String? = null
}
