/*
 * Abstract FrameParams base that adds fallback error HTML and a list of JavascriptConfig entries.
 * Its copy constructor builds a new JavascriptConfig from each entry, and equality requires the
 * exact same runtime class.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.JavascriptConfig
import com.news.screens.models.base.FrameParams

abstract class WebEmbedFrameParams : FrameParams {
    var errorHTML: String? = null
    var injectedJsAndroid: List<JavascriptConfig>? = null
        /**
         * Only code inside this class, such as the copy constructor, can assign the list.
         */
        private set

    constructor()

    constructor(other: WebEmbedFrameParams) : super(other) {
        errorHTML = other.errorHTML
        injectedJsAndroid = other.injectedJsAndroid?.map { JavascriptConfig(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses are never equal, even when
        // their fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as WebEmbedFrameParams

        if (errorHTML != other.errorHTML) return false
        if (injectedJsAndroid != other.injectedJsAndroid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (errorHTML?.hashCode() ?: 0)
        result = 31 * result + (injectedJsAndroid?.hashCode() ?: 0)
        return result
    }
}
