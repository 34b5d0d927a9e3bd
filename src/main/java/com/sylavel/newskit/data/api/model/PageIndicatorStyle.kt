package com.sylavel.newskit.data.api.model

import java.io.Serializable

/**
 * Style of a scrolling gallery's page indicator bullets.
 */
open class PageIndicatorStyle : Serializable {
    /**
     * Bullet size in pixels; the gallery's default size is used when it is not set.
     */
    var size: Int? = null
}
