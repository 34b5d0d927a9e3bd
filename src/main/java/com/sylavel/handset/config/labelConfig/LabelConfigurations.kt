/*
 * Groups a list of label items under one section name.
 */
package com.sylavel.handset.config.labelConfig

data class LabelConfigurations(
    val section: String,
    val items: List<LabelItem>
)
