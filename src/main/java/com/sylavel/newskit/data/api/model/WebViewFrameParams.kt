/*
 * Describes a web view frame on top of FrameParams: a content value with HTML, Base64 and
 * scrolling flags, a base URL, WebSettings, JavaScript configs and an optional overlay over the
 * view. The nested UserInteractionOverlay keeps nullable enabled, color and alpha values and
 * supplies fallbacks through its OrDefault getters. The copy constructor assigns every field
 * directly, so the copy refers to the same WebSettings, list and overlay objects as the source.
 * equals and hashCode cover the same eight fields after the FrameParams part.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class WebViewFrameParams : FrameParams {
    var value: String? = null

    /**
     * Gson reads this flag from the JSON key asHtml rather than from the property name.
     */
    @SerializedName("asHtml")
    var isAsHtml = false
    var isBase64Encoded = false
    var isScrollable = false

    @SerializedName("baseURL")
    var baseUrl: String? = null
    var webSettings: WebSettings? = null
    /**
     * Starts as an empty list rather than null.
     */
    var injectedJsAndroid: List<JavascriptConfig> = emptyList()
    var userInteractionOverlay: UserInteractionOverlay? = null

    class UserInteractionOverlay() : Serializable, Verifiable {
        var enabled: Boolean? = null

        @ColorString
        var color: String? = null
        var alpha: Double? = null

        /**
         * With alpha unset this yields 0.5; an alpha that is set, even 0.0, is returned unchanged.
         */
        val alphaOrDefault: Double get() {
            return alpha ?: DEFAULT_ALPHA
        }

        val colorOrDefault: String get() {
            return color ?: DEFAULT_COLOR
        }

        companion object {
            private const val DEFAULT_ALPHA = 0.5

            private const val DEFAULT_COLOR = "#000000"
        }

        constructor(from: UserInteractionOverlay): this() {
            enabled = from.enabled
            color = from.color
            alpha = from.alpha
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class, so an instance of a subclass of
            // UserInteractionOverlay never equals one of this class.
            if (other == null || javaClass != other.javaClass) return false

            other as UserInteractionOverlay

            if (enabled != other.enabled) return false
            if (color != other.color) return false
            if (alpha != other.alpha) return false

            return true
        }

        /**
         * Null values count as 0; for example, enabled = true with color and alpha unset gives
         * 1231 * 31 * 31 = 1182991.
         */
        override fun hashCode(): Int {
            var result = enabled?.hashCode() ?: 0
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (alpha?.hashCode() ?: 0)
            return result
        }
    }

    constructor()

    constructor(from: WebViewFrameParams) : super(from) {
        value = from.value
        isAsHtml = from.isAsHtml
        isBase64Encoded = from.isBase64Encoded
        isScrollable = from.isScrollable
        baseUrl = from.baseUrl
        webSettings = from.webSettings
        injectedJsAndroid = from.injectedJsAndroid
        userInteractionOverlay = from.userInteractionOverlay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewFrameParams) return false
        if (!super<FrameParams>.equals(other)) return false

        if (value != other.value) return false
        if (isAsHtml != other.isAsHtml) return false
        if (isBase64Encoded != other.isBase64Encoded) return false
        if (isScrollable != other.isScrollable) return false
        if (baseUrl != other.baseUrl) return false
        if (webSettings != other.webSettings) return false
        if (injectedJsAndroid != other.injectedJsAndroid) return false
        if (userInteractionOverlay != other.userInteractionOverlay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(
            value, isAsHtml, isBase64Encoded, isScrollable, baseUrl, webSettings, injectedJsAndroid, userInteractionOverlay)
        return result
    }
}
