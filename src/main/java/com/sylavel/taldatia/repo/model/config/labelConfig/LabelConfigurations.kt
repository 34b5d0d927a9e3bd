/*
 * A section's label items, each pairing a route with its label styling.
 */
package com.sylavel.taldatia.repo.model.config.labelConfig

data class LabelConfigurations(
    val section: String,
    val items: List<LabelItem>
)
