package com.sylavel.api.config.model.sitemap

import com.sylavel.api.config.model.Section
import java.io.Serializable

/**
 * The site map config: the app's sections, each with its sub-sections. Null until a fetched
 * config sets it.
 */
data class SiteMap(
    var sections: List<Section>? = null
) : Serializable
