/*
 * A UIModel for a basic body block, keyed by its overridden id.
 */
package com.sylavel.selritia.ui.uimodels

data class SelriTiaBodyBasicUiModel(
    val body: String, val src: String, override val id: String, val webContent: String? = null
): UIModel
