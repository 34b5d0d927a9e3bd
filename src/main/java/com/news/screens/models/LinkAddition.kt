/*
 * An Addition that adds an optional target, web settings and a list of Android JavaScript configs
 * to the base fields.
 */
package com.news.screens.models

import com.news.screens.models.base.Addition
import com.news.screens.models.base.TargetType

/**
 * No equals or hashCode here, so Addition's versions are used and only the base fields are
 * compared.
 */
open class LinkAddition : Addition {
    constructor() : super() {}

    var target: TargetType? = null // optional
    var webSettings: WebSettings? = null
    var injectedJsAndroid: List<JavascriptConfig> = emptyList()

    companion object {
        const val TYPE: String = "link"
    }

    constructor(from: LinkAddition) : super(from) {
        this.target = from.target
        this.webSettings = from.webSettings
        // The copy shares the same list object and WebSettings instance as the source.
        this.injectedJsAndroid = from.injectedJsAndroid
    }
}
