package com.news.screens.models

import com.news.screens.models.base.AccessibilityItem
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * One image of a gallery, with its credit and caption.
 */
open class ImageData : Serializable, Verifiable {
    lateinit var image: Image
    var credit: String? = null
    var caption: String? = null
    var accessibilityConfig: List<AccessibilityItem>? = null
}
