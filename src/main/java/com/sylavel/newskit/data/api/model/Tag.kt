package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

/**
 * A tag shown as a button on tag frames: its text and colours, the highlighted variant, and the
 * screen it opens.
 */
open class Tag : Serializable {
    var text: Text? = null
    var highlightedText: Text? = null
    var isHighlighted: Boolean = false
    var cornerRadius: Float = 0f

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null

    @ColorString
    var borderColor: String? = null
    var borderColorID: String? = null

    @ColorString
    var highlightedBackgroundColor: String? = null
    var highlightedBackgroundColorID: String? = null

    @ColorString
    var highlightedBorderColor: String? = null
    var highlightedBorderColorID: String? = null

    var screenId: String? = null
    var theaterId: String? = null
}
