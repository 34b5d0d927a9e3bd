package com.sylavel.api.config.model.teams

import com.sylavel.api.config.model.Section

/**
 * The teams config: one section per sport, with the teams as its sub-sections. sports is null when
 * the key is absent from the payload.
 */
data class Teams(
    val sports: List<Section>? = null
)
