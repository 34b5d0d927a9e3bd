/*
 * Label colours as background and text strings, either possibly null.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class Color(
    val background: String?,
    val text: String?,
)
