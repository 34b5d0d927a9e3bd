/*
 * Maps a route string to an optional label and optional Color.
 */
package com.sylavel.handset.config.labelConfig

data class LabelItem(
    val route: String,
    val label: String?,
    val color: Color?
)
