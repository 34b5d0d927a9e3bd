/*
 * Text and optional CTA handlers that PremiumVideoBlockerView.bind applies.
 */
package com.sylavel.api.article.views

data class PremiumVideoBlockerModel(
    val title: String,
    val videoDuration: String,
    val subscribeCtaCallback: (() -> Unit)?,
    val loginCtaCallback: (() -> Unit)?,
)
