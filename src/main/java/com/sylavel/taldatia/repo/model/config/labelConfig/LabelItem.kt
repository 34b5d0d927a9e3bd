/*
 * Label text and colour for one route; both label and colour are optional.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class LabelItem(
    val route: String,
    val label: String?,
    val color: Color?
)
