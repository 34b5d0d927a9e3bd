/*
 * An inset frame that can carry a web view, an image and a body frame, each optional. The copy
 * constructor deep-copies whichever of them are present, and equality compares all three after the
 * base frame.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.frames.BodyFrameParams
import java.util.Objects

open class DynamicInsetFrameParams : FrameParams {
    var webview: WebViewFrameParams? = null
    var image: ImageFrameParams? = null
    var body: BodyFrameParams? = null

    constructor() : super()

    /** Copy constructor.  */
    constructor(from: DynamicInsetFrameParams) : super(from) {
        webview = from.webview?.let { WebViewFrameParams(it) }
        image = from.image?.let { ImageFrameParams(it) }
        // Each nested frame goes through its own copy constructor, so the copy shares none of them
        // with the source.
        body = from.body?.let { BodyFrameParams(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicInsetFrameParams) return false
        if (!super.equals(other)) return false

        if (webview != other.webview) return false
        if (image != other.image) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash accepts null members, so insets that are absent still give a defined hash.
        return super.hashCode() * 31 + Objects.hash(webview, image, body)
    }
}
