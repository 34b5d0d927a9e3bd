/*
 * Pairs an optional label string with a required Color value.
 */
package com.sylavel.handset.config.labelConfig

data class LabelAndColor(
    val label: String?,
    val color: Color
)
