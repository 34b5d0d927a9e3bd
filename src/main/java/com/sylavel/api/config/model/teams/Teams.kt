package com.sylavel.api.config.model.teams

import com.sylavel.api.config.model.Section
import java.io.Serializable

/**
 * The teams config: one section a sport, whose sub-sections are its teams.
 */
data class Teams(
    var sports: List<Section>? = null
) : Serializable
