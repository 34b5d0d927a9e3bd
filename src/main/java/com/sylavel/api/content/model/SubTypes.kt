package com.sylavel.api.content.model

/**
 * The subtype a [Custom] body item carries: raw HTML, an iframe or a promo.
 */
enum class SubTypes(val value: String) {
    HTML("html"),
    IFRAME("iframe"),
    PROMO("promo")
}
